/*
 * Keeps the expanded or collapsed state of one debug card in shared preferences through a
 * BooleanPrefDelegate, and pushes changes to the bound view. Binding a view refreshes it at once.
 * collapse writes false and then refreshes. getExpanded and setExpanded read and write the same
 * value through the only descriptor in properties.
 */
package app.debug.settings;

import static outline.Outlines.property;

import android.content.SharedPreferences;

import app.analytics.event.SellingDataPreferences;
import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;
import app.prefs.BooleanPrefDelegate;
import com.squareup.moshi.Moshi;
import kotlin.reflect.KProperty;

public final class AppsFlyerPresenter extends ViewBoundPresenter<AppsFlyerView> {

    public final Moshi moshi;
    public final SellingDataPreferences eventManager;
    public final BooleanPrefDelegate expandedStore;

    /**
     * Descriptor index 0 is what the getter, the setter and collapse all pass to the delegate, so
     * all three address one stored value.
     */
    public static final KProperty[] properties = new KProperty[]{
            property(AppsFlyerPresenter.class, "expanded", "getExpanded()Z", 0)
    };


    @Override
    public void setView(AppsFlyerView view) {
        AppsFlyerView appsFlyerView = (AppsFlyerView) view;
        super.setView(appsFlyerView);
        appsFlyerView.refresh();
    }

    /**
     * The false is written even when no view is bound. The refresh comes after the write, so a
     * view that reads state during refresh gets the collapsed value.
     */
    public final void collapse() {
        BooleanPrefDelegate store = expandedStore;
        KProperty p = properties[0];
        store.storeBoolean(this, p, false);
        AppsFlyerView v;
        if ((v = this.getView()) != null) {
            v.refresh();
        }
    }


    public AppsFlyerPresenter(
            final Moshi moshi, SellingDataPreferences appsFlyerEventManager, SharedPreferences sharedPrefs
    ) {

        super();
        this.moshi = moshi;
        this.eventManager = appsFlyerEventManager;
        this.expandedStore = new BooleanPrefDelegate(sharedPrefs);
    }

    public final boolean getExpanded() {
        return expandedStore.loadBoolean(this, properties[0]);
    }

    public final void setExpanded(boolean expanded) {
        expandedStore.storeBoolean(this, properties[0], expanded);
    }
}
