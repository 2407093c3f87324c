/*
 * Evaluates feature flags through the Split SDK. The factory is keyed by the mix user id when a
 * session exists, or by a persisted random id otherwise. initialize drops any old factory and
 * starts setup. setUpSplit builds the factory and registers readiness events, and each of them
 * ends in finishInitialization, which runs pendingCallback and clears isInitializing. getTreatment
 * answers from the factory with a platform attribute added, falls back to "control", and restarts
 * setup while no factory is stored. Construction and every session change call initialize.
 */
package app.account.support;

import android.content.Context;

import app.account.flow.AuthRepository;
import app.attribution2.DeveloperSettings;
import app.auth.prefs.SharedPrefsStore;
import app.featureflags.ApiClient;
import app.logging.Logger;
import com.google.common.base.Strings;
import com.main.gopuff.data.entity.trial.TrialUser;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.split.android.client.LocalhostSplitFactory;
import io.split.android.client.SplitClient;
import io.split.android.client.SplitClientConfig;
import io.split.android.client.SplitFactory;
import io.split.android.client.SplitFactoryBuilder;
import io.split.android.client.SplitFilter;
import io.split.android.client.SyncConfig;
import io.split.android.client.api.Key;
import io.split.android.client.events.SplitEvent;
import io.split.android.client.events.SplitEventTask;
import io.split.android.client.network.HttpProxy;

import java.net.URI;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SplitManager implements ApiClient, SessionManager.SessionListener {
    public final DeveloperSettings devSettings;
    public final Context context;
    public final AuthRepository usersRepository;
    public final SessionManager sessionManager;
    /**
     * Null while setup is pending or after it failed early, and getTreatment treats null as a cue
     * to call initialize again.
     */
    public SplitFactory splitFactory;
    public final SharedPrefsStore userIdProvider;
    public final String apiKey;
    /**
     * Holds the in-flight mix user fetch, which is disposed before a new fetch starts so an older
     * reply does not reach setUpSplit.
     */
    public Disposable userDisposable;
    // Invoked once when Split setup has finished, whether it succeeded or not.
    public Function0<Unit> pendingCallback;
    /**
     * Set by initialize, and cleared only by finishInitialization or by the catch block in
     * setUpSplit.
     */
    public boolean isInitializing;

    public final void initialize() {
        // A call made while setup is running returns at once and is not queued for later.
        if (isInitializing) {
            return;
        }
        SplitFactory factory = this.splitFactory;
        if (factory != null) {
            // The previous factory is destroyed and dropped first, so getTreatment answers
            // "control" until the new one is stored.
            factory.destroy();
        }
        this.splitFactory = null;
        this.isInitializing = true;

        // Signed-in users are keyed by the mix user id from the trial service. If that fetch
        // fails, setup is logged and ended without a factory, which leaves getTreatment to retry.
        if (this.sessionManager.hasSession()) {
            Disposable disposable = this.userDisposable;
            if (disposable != null) {
                disposable.dispose();
            }

            AuthRepository repository = this.usersRepository;
            this.userDisposable = repository.applySingleSchedulers(repository.trialService.getMixUser()).subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        TrialUser user = (TrialUser) value;
                        SplitManager.this.setUpSplit(user.id);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object value) {
                        Throwable e = (Throwable) value;
                        Logger.logError(new Exception("SplitIO: user profile fetching failed", e), null);
                        finishInitialization(SplitManager.this);
                    }
                });
        } else {
            // Signed-out users are identified by a persisted anonymous id.
            SharedPrefsStore provider = this.userIdProvider;
            String userId;
            if (provider.sharedPreferences.contains("gp_anonymous_user_id_key")) {
                userId = provider.sharedPreferences.getString("gp_anonymous_user_id_key", null);
                // When the key exists but holds null, a fresh random id is used for this setup
                // only and is not written back.
                if (userId == null) {
                    userId = UUID.randomUUID().toString();
                }
            } else {
                userId = UUID.randomUUID().toString();
                // Saving the new id keeps the same Split key for this user across later setups and
                // launches.
                provider.sharedPreferences.edit().putString("gp_anonymous_user_id_key", userId).apply();
            }

            this.setUpSplit(userId);
        }

    }

    /**
     * Runs the callback and clears it, then lets the next initialize proceed. When several
     * readiness events arrive, a later one finds the callback null unless it was set again in
     * between.
     */
    public static final void finishInitialization(SplitManager manager) {
        Function0<Unit> callback = manager.pendingCallback;
        if (callback != null) {
            callback.invoke();
        }
        manager.pendingCallback = null;
        manager.isInitializing = false;
    }

    @Override
    public String getTreatment(String key, Map<String, ? extends Object> attributes) {
        SplitFactory factory = this.splitFactory;
        SplitClient client;
        String result;
        // A missing factory, client or result all lead to the fallback, and the attributes pass
        // through withPlatform before evaluation.
        if (factory == null || (client = factory.client()) == null || (result = client.getTreatment(key, this.withPlatform(attributes))) == null) {
            // Split's treatment for flags that could not be evaluated
            result = "control";
        }

        // Checked after evaluation, so a missing factory, for example after a failed fetch,
        // answers "control" now and starts a new setup for later calls unless one is already
        // running.
        if (this.splitFactory == null) {
            this.initialize();
        }

        return result;
    }

    public final void setUpSplit(String userId) {
        try {
            Key key = new Key(userId, null);
            String apiKey = this.apiKey;
            SplitClientConfig config = this.buildConfig();
            Context context = this.context;
            SplitFactory factory;
            // Factory creation runs under the lock of SplitFactoryBuilder.class, shared by every call to
            // setUpSplit.
            synchronized (SplitFactoryBuilder.class) {
                // "localhost" as API key makes the SDK run without the backend
                if ("localhost".equals(apiKey)) {
                    String matchingKey = key.matchingKey();
                    factory = new LocalhostSplitFactory(matchingKey, context);
                } else {
                    factory = SplitFactoryBuilder.build(apiKey, key, config, context);
                }
            }

            // The factory is stored before any readiness event fires, so from here on getTreatment
            // stops restarting setup even if the SDK never reports ready.
            this.splitFactory = factory;
            // Whichever event comes first ends setup: data ready from cache, data ready fresh, or
            // a timeout.
            factory.client().on(SplitEvent.SDK_READY_FROM_CACHE, new SplitEventTask() {
                @Override
                public void onPostExecution(SplitClient client) {
                    Logger.log(Logger.INSTANCE, "debugSplitIO", "SDK_READY_FROM_CACHE", null, 4);
                    finishInitialization(SplitManager.this);
                }
            });
            factory.client().on(SplitEvent.SDK_READY, new SplitEventTask() {
                @Override
                public void onPostExecution(SplitClient client) {
                    Logger.log(Logger.INSTANCE, "debugSplitIO", "SDK_READY", null, 4);
                    finishInitialization(SplitManager.this);
                }
            });
            factory.client().on(SplitEvent.SDK_READY_TIMED_OUT, new SplitEventTask() {
                @Override
                public void onPostExecution(SplitClient client) {
                    Logger.logError(new Exception("SplitIO: SDK_READY_TIMED_OUT"), null);
                    finishInitialization(SplitManager.this);
                }
            });
        } catch (Exception e) {
            Logger.logError(new Exception("SplitIO: setUpSplitOI exception", e), null);
            Function0<Unit> callback = this.pendingCallback;
            if (callback != null) {
                callback.invoke();
            }
            this.pendingCallback = null;
            this.isInitializing = false;
        }
    }

    /**
     * Builds the SDK configuration. Only the listed flags are synced, and the refresh rates are 30
     * in developer mode, otherwise 3600 for flags and 1800 for segments and impressions.
     */
    public final SplitClientConfig buildConfig() {
        List<String> splitNames = Arrays.asList(new String[]{"onboarding_type", "feedback_dialog_type", "feedback_processing_type", "user_registration_staging_phase", "web_cache_enabled", "credit_card_name_address_required", "react_native_mix_cart", "log_config"});
        SplitFilter splitFilter = SplitFilter.byName(splitNames);
        SyncConfig.builder().build();
        boolean isDevMode = this.devSettings.isDeveloperSettingsEnabled();
        int featuresRefreshRate;
        int refreshRate;
        if (isDevMode) {
            featuresRefreshRate = 30;
            refreshRate = 30;
        } else {
            featuresRefreshRate = 3600;
            refreshRate = 1800;
        }

        SyncConfig.Builder syncConfigBuilder = SyncConfig.builder();
        syncConfigBuilder.addSplitFilter(splitFilter);
        SyncConfig syncConfig = syncConfigBuilder.build();
        // Each rate must be at least 30; both branches above meet that floor, so none of these
        // checks throws with the values set here.
        if (featuresRefreshRate < 30) {
            throw new IllegalArgumentException("featuresRefreshRate must be >= 30: " + featuresRefreshRate);
        }
        if (refreshRate < 30) {
            throw new IllegalArgumentException("segmentsRefreshRate must be >= 30: " + refreshRate);
        }
        if (refreshRate < 30) {
            throw new IllegalArgumentException("impressionsRefreshRate must be >= 30: " + refreshRate);
        }
        if (refreshRate < 30) {
            throw new IllegalArgumentException("metricsRefreshRate must be >= 30: " + refreshRate);
        }

        // No proxy URI is configured, so the proxy stays null.
        String proxyUser = null;
        HttpProxy proxy;
        if (!Strings.isNullOrEmpty(null)) {
            try {
                URI uri = URI.create(null);
                int port = uri.getPort() != -1 ? uri.getPort() : 80;
                String userInfo = uri.getUserInfo();
                String[] credentials;
                String proxyPassword;
                if (!Strings.isNullOrEmpty(userInfo) && (credentials = userInfo.split(":")).length > 1) {
                    proxyUser = credentials[0];
                    proxyPassword = credentials[1];
                } else {
                    proxyPassword = null;
                }
                String host = String.format("%s%s", uri.getHost(), uri.getPath());
                proxy = new HttpProxy(host, port, proxyUser, proxyPassword);
            } catch (IllegalArgumentException e) {
                io.split.android.client.utils.Logger.e("Proxy URI not valid: " + e.getLocalizedMessage());
                throw new IllegalArgumentException();
            } catch (Exception e) {
                io.split.android.client.utils.Logger.e("Unknown error while parsing proxy URI: " + e.getLocalizedMessage());
                throw new IllegalArgumentException();
            }
        } else {
            proxy = null;
        }

        // The segments rate is reused for impressions, for example 1800 for both outside developer
        // mode.
        SplitClientConfig result = SplitClientConfig.builder().featuresRefreshRate(featuresRefreshRate).segmentsRefreshRate(refreshRate)
                .impressionsRefreshRate(refreshRate).syncConfig(syncConfig).build();
        return result;
    }

    /**
     * Returns a new map, leaving the caller's map unchanged. Caller attributes are added after
     * platform, so a caller-supplied "platform" entry replaces "android".
     */
    public final Map<String, Object> withPlatform(Map<String, ? extends Object> attributes) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("platform", "android");
        if (attributes != null) {
            result.putAll(attributes);
        }

        return result;
    }

    @Override
    public void onSessionChanged(boolean hasSession, boolean hasTrialSession) {
        // Both flags are ignored: any session change rebuilds Split for whoever is now signed in,
        // subject to the isInitializing guard.
        this.initialize();
    }

    public SplitManager(Context context, String apiKey, AuthRepository usersRepository, SessionManager sessionManager, SharedPrefsStore userIdProvider, DeveloperSettings devSettings) {
        this.context = context;
        this.apiKey = apiKey;
        this.usersRepository = usersRepository;
        this.sessionManager = sessionManager;
        this.userIdProvider = userIdProvider;
        this.devSettings = devSettings;
        // Setup starts before the listener is registered; later session changes reach initialize
        // through onSessionChanged.
        this.initialize();
        sessionManager.listeners.add(this);
    }
}
