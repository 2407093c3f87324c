/*
 * Exposes two EldenixUrlSettingsPresenter rows as one list and pushes it to the activity view when
 * one is bound. UrlSettingsPresenterFactory sets both fields after construction, and the list is
 * built lazily on first read. getUrlPresenters must not run before both are assigned, or the list
 * holds nulls for good.
 */
package app.flow;

import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;

import com.main.gopuff.presentation.settings.developer.UrlSettingsActivity;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

/**
 * Groups the url rows for the settings screen. The list holds the eldenix presenter first, then
 * sign-in.
 */
public final class UrlSettingsPresenter extends ViewBoundPresenter {
    public EldenixUrlSettingsPresenter eldenixUrlSettingsPresenter;
    public EldenixUrlSettingsPresenter signInUrlSettingsPresenter;
    private final Lazy urlPresenters;

    @Override
    public void setView(BaseView view) {
        UrlSettingsActivityView activityView = (UrlSettingsActivityView) view;
        super.setView(activityView);
        activityView.showUrlPresenters(getUrlPresenters());
    }

    public UrlSettingsPresenter() {
        // Built on first use, after both presenters have been injected
        urlPresenters = kotlin.LazyKt.lazy(() -> CollectionsKt.listOf(
                eldenixUrlSettingsPresenter,
                signInUrlSettingsPresenter));
    }

    @SuppressWarnings("unchecked")
    public final List<EldenixUrlSettingsPresenter> getUrlPresenters() {
        return (List<EldenixUrlSettingsPresenter>) urlPresenters.getValue();
    }

    /**
     * Unlike setView, this casts the view to UrlSettingsActivity, so any other
     * UrlSettingsActivityView throws ClassCastException.
     */
    public void showUrls(UrlSettingsActivityView view) {
        super.setView(view);
        List<EldenixUrlSettingsPresenter> presenters = getUrlPresenters();
        ((UrlSettingsActivity) view).showUrlPresenters(presenters);
    }
}
