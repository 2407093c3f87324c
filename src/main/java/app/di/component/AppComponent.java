package app.di.component;

import androidx.fragment.app.Fragment;

import com.main.gopuff.presentation.common.activities.BaseTabsActivity;
import com.main.gopuff.presentation.common.activities.WebCartActivity;
import com.main.gopuff.presentation.settings.developer.UrlSettingsActivity;

import app.attribution2.DeepLinkAction;

import java.util.Map;

/**
 * ApplicationGraph.activityGraph returns this for a given ActivityModule. Deep link actions here
 * are keyed by Integer.
 */
public interface AppComponent {
    Router getRouter();

    Map<String, Fragment> getFragments();

    void inject(UrlSettingsActivity urlSettingsActivity);

    Map<Integer, DeepLinkAction> deepLinkActions();

    StoreHolder getStoreHolder();

    void inject(WebCartActivity webCartActivity);

    void inject(BaseTabsActivity baseTabsActivity);
}
