/*
 * Sets up the app at process start and serves the object graph to the rest of the code. onCreate
 * reads the backend URL, builds an AppComponent2 from the modules, lets it fill initializer and
 * the other public fields, then runs the initialisers, so injection has to finish before
 * initialise is called. Several accessors return the same component under different names, while
 * fragmentComponent hands out its loginComponent instead. Per-screen graphs live in two maps that
 * share keys: one maps each key to its graph, the other to the activity the graph was made for.
 */
package com.main.gopuff;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.deeplink.AddressesModule;
import app.deeplink.ApiModule;
import app.deeplink.AppModule;
import app.deeplink.ApplicationHolder;
import app.deeplink.NetworkModule;
import app.deeplink.SharedModule;
import app.di.component.AppComponent;
import app.di.component.AppComponent2;
import app.di.component.ScreenInjector;
import app.di.module.ActivityModule;
import app.di.module.InitModule;
import app.di.module.RepositoryModule;
import app.di.module.SessionModule;
import app.startup.CompositeInitialiser;

/**
 * The application: builds the object graph once, injects itself from it and runs the start-up
 * initialisers. The graph is handed out under the names its callers use, and each screen's own graph
 * is kept under its key until the screen releases it.
 */
public class GoPuffApplication extends Application {

    /**
     * One start-up step.
     */
    public interface Initialisation {
        void initialise();
    }

    /**
     * A start-up step spelled the other way; the composite runs it as an Initialisation.
     */
    public interface Initializer extends Initialisation {
        void initialize();

        @Override
        default void initialise() {
            // Forwards to initialize, so an implementer writes only that one method and still
            // satisfies Initialisation.
            initialize();
        }
    }

    /**
     * The REST backend's base URL: the system property "gopuff.api.url" when set (runs and tests
     * point it at the backend stand-in), else the app's setting R.string.api_base_url.
     */
    public static final String API_URL_PROPERTY = "gopuff.api.url";

    /**
     * Set by the graph's inject method: every start-up initialiser, in the order they run.
     */
    public CompositeInitialiser initializer;

    /**
     * Null until onCreate runs. Every accessor below returns this field, so a call made before
     * onCreate gets null.
     */
    public AppComponent2 component;

    public Object keyInterceptor;

    public Object addressComponent;

    /**
     * Screen graphs by key. The create and release methods add and remove a key in this map and in
     * componentActivities together.
     */
    private final Map<String, AppComponent> activityComponents = new HashMap<>();

    /**
     * The activity each kept graph was made for. It is compared by identity to tell a new instance
     * under an old key from the one that made the graph.
     */
    private final Map<String, Activity> componentActivities = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The property takes precedence whenever it is set. The same URL feeds NetworkModule and,
        // with trial/ appended, SessionModule, so a base ending in /v1/ gives /v1/trial/.
        String apiUrl = System.getProperty(API_URL_PROPERTY, getString(R.string.api_base_url));
        component = new AppComponent2(new ApplicationHolder(this), new AppModule(this), new SharedModule(),
                new AddressesModule(), new NetworkModule(apiUrl), new InitModule(), new RepositoryModule(),
                new SessionModule(Arrays.asList(apiUrl + "trial/")), new ApiModule(), null);
        // This call must come before initialise: initializer is null until the call sets it, and
        // calling initialise first would throw NullPointerException.
        component.injectGoPuffApplication(this);
        initializer.initialise();
    }

    public AppComponent2 component() {
        return component;
    }

    public AppComponent2 appComponent() {
        return component;
    }

    public AppComponent2 getAppComponent() {
        return component;
    }

    public AppComponent2 getApplicationComponent() {
        return component;
    }

    public AppComponent2 applicationGraph() {
        return component;
    }

    public AppComponent2 getApplicationGraph() {
        return component;
    }

    public AppComponent2 getFeedbackComponent() {
        return component;
    }

    /**
     * Unlike the accessors above, this returns component.loginComponent() rather than the
     * component itself.
     */
    public ScreenInjector fragmentComponent() {
        return component.loginComponent();
    }

    /**
     * The graph of the screen under this key: made on first use, the same one until released. Each
     * activity has its own: another activity under the key (a second TabsActivity, started before
     * the first is destroyed) gets a new graph, and the first one's release leaves it in place.
     */
    public AppComponent createActivityComponent(String key, Activity activity, Bundle arguments) {
        AppComponent activityComponent = activityComponents.get(key);
        // Example: key TabsActivity from activity A makes graph G1, and A asking again gets G1.
        // Activity B under the same key makes G2 and overwrites both entries, so
        // releaseComponent(A) later leaves G2, while releaseActivityComponent with that key would
        // drop it.
        if (activityComponent == null || componentActivities.get(key) != activity) {
            // The ActivityModule is built only when a graph is made. Arguments passed on later
            // calls by the same activity are ignored while its graph is kept.
            activityComponent = component.getAppComponent(new ActivityModule(activity, arguments));
            activityComponents.put(key, activityComponent);
            componentActivities.put(key, activity);
        }
        return activityComponent;
    }

    /**
     * Drops the key from both maps, whichever activity holds it. An unknown key changes nothing.
     */
    public void releaseActivityComponent(String key) {
        activityComponents.remove(key);
        componentActivities.remove(key);
    }

    /**
     * Releases the graphs kept for this activity, whatever key it asked under (its class's simple
     * name, or its own toString as InternalWebViewActivity does).
     */
    public void releaseComponent(Activity activity) {
        // Keys leave activityComponents first, while componentActivities still maps them, because
        // the test reads that map. Swapping the two lines would leave the graphs behind.
        activityComponents.keySet().removeIf(key -> componentActivities.get(key) == activity);
        // Matching uses ==, so another instance of the same activity class keeps its entries.
        componentActivities.values().removeIf(keptActivity -> keptActivity == activity);
    }

    public void releaseActivity(Activity activity) {
        // Another name for releaseComponent, with the same effect.
        releaseComponent(activity);
    }
}
