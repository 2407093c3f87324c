/*
 * Holds one editable url row: the text typed so far, a title, a storage key and the storage it
 * writes to. saveUrl validates the current url and, when a view is bound, asks it to confirm
 * before writing; with no view it writes at once. resetUrl clears the stored url through the same
 * confirm-or-run path. EldenixUrlTextWatcher fills the url field, and SaveAllUrlsAction reads it.
 */
package app.flow;

import android.net.Uri;

import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;
import app.attribution2.UrlStorage;
import app.attribution2.UrlSwitcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EldenixUrlSettingsPresenter extends ViewBoundPresenter {
    public String url;
    public final String title;
    public final String storageKey;
    public final UrlStorage urlStorage;
    /**
     * Read once from urlManager in the constructor.
     */
    public final String defaultUrl;

    @Override
    public void setView(BaseView view) {
        // The cast means binding any other BaseView throws ClassCastException; setupView runs only
        // after the base class has stored the view.
        UrlSettingsView urlView = (UrlSettingsView) view;
        super.setView(urlView);
        urlView.setupView();
    }

    public final Unit saveUrl() {
        // An invalid url shows an error and skips saving; a null or empty url passes validation,
        // so that value is what gets stored.
        if (isValidUrl(url)) {
            Function0<Unit> save = () -> {
                urlStorage.setUrl(url);
                return Unit.INSTANCE;
            };
            UrlSettingsView view = (UrlSettingsView) getView();
            if (view != null) {
                view.showConfirmDialog(new ConfirmAction(save));
            } else {
                save.invoke();
            }
        } else {
            UrlSettingsView view = (UrlSettingsView) getView();
            // With no view bound, an invalid url returns null instead of Unit and no error is
            // shown.
            if (view == null) {
                return null;
            }
            view.showUrlError();
        }
        return Unit.INSTANCE;
    }

    public final void resetUrl() {
        Function0<Unit> reset = () -> {
            urlStorage.setUrl(null);
            return Unit.INSTANCE;
        };
        UrlSettingsView view = (UrlSettingsView) getView();
        if (view != null) {
            view.showConfirmDialog(new ConfirmAction(reset));
        } else {
            reset.invoke();
        }
    }

    public EldenixUrlSettingsPresenter(String title, String storageKey, UrlStorage urlStorage, UrlSwitcher urlManager) {
        super();
        this.title = title;
        this.storageKey = storageKey;
        this.urlStorage = urlStorage;
        defaultUrl = urlManager.getUrl();
    }

    /**
     * Binds without the cast and without calling setupView, unlike setView.
     */
    public void bindView(UrlSettingsView view) {
        super.setView(view);
    }

    // A missing or empty url is accepted; otherwise it needs both an authority and a path
    public final boolean isValidUrl(String url) {
        if (url != null && url.length() != 0) {
            Uri uri = Uri.parse(url);
            String authority = uri.getAuthority();
            if (authority == null || authority.length() == 0) {
                return false;
            }
            Uri pathUri = Uri.parse(url);
            String path = pathUri.getPath();
            if (path == null || path.length() == 0) {
                return false;
            }
        }
        return true;
    }
}
