package app.di.component;

import androidx.fragment.app.Fragment;

import com.main.gopuff.presentation.settings.developer.UrlSettingsActivity;

import app.attribution2.DeepLinkRouter;

import java.util.Map;

/**
 * ApplicationGraph.getAppComponent returns this for a given ScreenModule. Deep link actions here
 * are keyed by Integer.
 */
public interface AppComponent {
    Router getRouter();

    Map<String, Fragment> getFragmentInjectors();

    void injectUrlSettings(UrlSettingsActivity urlSettingsActivity);

    Map<Integer, DeepLinkRouter.DeepLinkAction> getActivityFactories();

    StoreHolder getStoreHolder();
}
