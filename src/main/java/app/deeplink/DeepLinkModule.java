/*
 * Resolves an activity's CartNavigator by checking whether the activity implements
 * NavigatorProvider. Two static wrappers return the same result, one typed as CartNavigator and
 * one as AbstractNavigator. The nested handler turns a deep-link uri's last path segment into a
 * saved URL override, or resets the override when there is none.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.attribution2.DeepLinkAction;
import app.flow.EldenixUrlSettingsPresenter;
import app.navigation.AbstractNavigator;
import app.navigation.CartNavigator;
import app.navigation.NavigatorProvider;
import kotlin.jvm.functions.Function1;

/**
 * What the deep-link handlers of one activity share: the activity's navigator, which is there only
 * when the activity provides one.
 */
public final class DeepLinkModule {

    public CartNavigator provideCartNavigator(Activity activity) {
        // Returns null for an activity that does not implement NavigatorProvider, so callers must
        // handle a missing navigator.
        return activity instanceof NavigatorProvider ? ((NavigatorProvider) activity).getRouter() : null;
    }

    public static CartNavigator navigator(DeepLinkModule module, Activity activity) {
        return module.provideCartNavigator(activity);
    }

    public static AbstractNavigator getNavigator(DeepLinkModule module, Activity activity) {
        // Returns the same object as navigator(); the wider AbstractNavigator return type compiles
        // because CartNavigator is assignable to it.
        return module.provideCartNavigator(activity);
    }

    /**
     * Codes 21 and 22: a link naming an environment (or a host) sets the web shop's URL override
     * to the URL the function builds from it; the link without a name resets the override.
     */
    public static final class UrlSettingsHandler implements DeepLinkAction {
        public final Context context;
        public final EldenixUrlSettingsPresenter presenter;
        /**
         * Maps the path segment to the full URL that is stored; the handler only passes the
         * segment through unchanged.
         */
        public final Function1<String, String> urlFunction;

        public UrlSettingsHandler(Context context, EldenixUrlSettingsPresenter presenter, Function1<String, String> urlFunction) {
            this.context = context;
            this.presenter = presenter;
            this.urlFunction = urlFunction;
        }

        @Override
        public void handle(Uri uri) {
            // getLastPathSegment is null when the uri has no path segments; for example, a uri
            // ending in /env/staging gives "staging", and the URL built from it is saved.
            String name = uri.getLastPathSegment();
            if (name == null) {
                presenter.resetUrl();
            } else {
                // The field is assigned before saveUrl is called, so saveUrl runs after
                // presenter.url already holds the new value.
                presenter.url = urlFunction.invoke(name);
                presenter.saveUrl();
            }
        }
    }
}
