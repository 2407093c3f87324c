package app.di.component;

import androidx.fragment.app.Fragment;

import com.main.gopuff.presentation.cart.WebCartFragment;
import com.main.gopuff.presentation.common.activities.BaseTabsActivity;
import com.main.gopuff.presentation.common.activities.WebCartActivity;
import com.main.gopuff.presentation.settings.developer.UrlSettingsActivity;

import app.attribution2.DeepLinkAction;
import app.cart.web.CartWebPresenter;

import java.util.Map;

/**
 * ApplicationGraph.getAppComponent returns this for a given ActivityModule. Deep link actions here
 * are keyed by Integer.
 */
public interface AppComponent {
    Router getRouter();

    Map<String, Fragment> getFragmentInjectors();

    void injectUrlSettings(UrlSettingsActivity urlSettingsActivity);

    Map<Integer, DeepLinkAction> getActivityFactories();

    StoreHolder getStoreHolder();

    void inject(WebCartActivity webCartActivity);

    void inject(BaseTabsActivity baseTabsActivity);

    /**
     * The web page fragment of a web shop screen, showing the given presenter.
     */
    void inject(WebCartFragment webCartFragment, CartWebPresenter presenter);

    /*
     * The names the callers use: each resolves to the method above.
     */

    default Map<String, Fragment> getFragments() {
        return getFragmentInjectors();
    }

    default void inject(UrlSettingsActivity urlSettingsActivity) {
        injectUrlSettings(urlSettingsActivity);
    }

    default Map<Integer, DeepLinkAction> deepLinkActions() {
        return getActivityFactories();
    }
}
