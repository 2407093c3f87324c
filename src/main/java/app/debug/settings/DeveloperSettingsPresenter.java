/*
 * Builds the fixed set of debug-settings card presenters and hands them to the screen view when it
 * binds. Every child shares the one Moshi and SharedPreferences passed in, and AppsFlyerPresenter
 * also gets the SellingDataPreferences. The list is created once in the constructor, so each
 * rebinding shows the same presenter instances with their stored state.
 */
package app.debug.settings;

import android.content.SharedPreferences;

import app.analytics.event.SellingDataPreferences;
import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;
import com.main.gopuff.presentation.settings.developer.web.SaveToStorageActionPresenter;
import com.squareup.moshi.Moshi;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class DeveloperSettingsPresenter
extends ViewBoundPresenter<DeveloperSettingsView> {
    public final List<ViewBoundPresenter<?>> presenters;

    @Override
    public void setView(DeveloperSettingsView baseView) {
        DeveloperSettingsView v = (DeveloperSettingsView)baseView;
        super.setView(v);
        // The list is handed over only after super.setView has bound the view.
        v.showPresenters(this.presenters);
    }

    public DeveloperSettingsPresenter(Moshi moshi, SharedPreferences sharedPreferences, SellingDataPreferences appsFlyerEventManager) {
        super();
        // The array order is the order handed to showPresenters: twelve presenters, starting with
        // DownloadImagePresenter and ending with AppsFlyerPresenter.
        ViewBoundPresenter<?>[] viewBoundPresenterArray = new ViewBoundPresenter<?>[]{new DownloadImagePresenter(moshi, sharedPreferences), new PromptPresenter(moshi, sharedPreferences), new ShareSettingsPresenter(moshi, sharedPreferences), new ExpandableCardPresenter(moshi, sharedPreferences), new TextExpandablePresenter(moshi, sharedPreferences), new SaveToStorageActionPresenter(moshi, sharedPreferences), new ExpandableKeyListPresenter(moshi, sharedPreferences), new KeyListPresenter(moshi, sharedPreferences), new KeyPresenter(moshi, sharedPreferences), new CustomEventPresenter(moshi, sharedPreferences), new UserPropertyPresenter(moshi, sharedPreferences), new AppsFlyerPresenter(moshi, appsFlyerEventManager, sharedPreferences)};
        this.presenters = CollectionsKt.listOf(viewBoundPresenterArray);
    }
}
