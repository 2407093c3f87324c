/*
 * Wires the login area's network and storage objects by hand from the app's DI factories, pointing
 * them at a local Backend started in the constructor, and exposes them as public fields. The Rx io
 * and main-thread schedulers are replaced before anything is built. signIn walks the phone
 * confirmation flow against the backend and saves the result through AuthRepository. close stops
 * the backend and restores the schedulers, so each bed must be closed once its test ends.
 */
package app.auth;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.main.gopuff.data.entity.SignInResponse;
import com.main.gopuff.data.entity.request.user.PhoneNumberForConfirmationParams;
import com.main.gopuff.data.entity.request.user.SignInParams;
import com.main.gopuff.data.source.api.TrialGopuffService;
import com.main.gopuff.data.source.api.UpdateUserPhoneNumberService;
import com.main.gopuff.data.source.api.UserService;
import com.squareup.moshi.Moshi;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.account.flow.AuthRepository;
import app.account.support.GoogleSignInHelper;
import app.account.support.SessionManager;
import app.analytics.event.ApplicationEventManager;
import app.attribution2.DeveloperSettings;
import app.attribution2.UrlRotator;
import app.attribution2.UrlStorageAdapter;
import app.attribution2.UrlStore;
import app.attribution2.UrlSwitcher;
import app.auth.prefs.NetworkManager;
import app.deeplink.MoshiFactory;
import app.deeplink.NetworkModule;
import app.deeplink.OkHttpClientFactory;
import app.deeplink.RetrofitV3Factory;
import app.deeplink.RetrofitV4Factory;
import app.deeplink.UpdateUserPhoneNumberServiceFactory;
import app.deeplink.UserServiceFactory;
import app.di.module.SessionModule;
import app.di.module.TrialRetrofitFactory;
import app.di.module.TrialServiceFactory;
import app.network.interceptor.DefaultHeadersInterceptor;
import app.network.interceptor.SessionHeaderInterceptor;
import app.storage.prefs.PrefManager;
import app.storage.prefs.UserProvider;
import backend.Backend;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The login area's collaborators as the graph builds them, talking to the backend stand-in. Rx work
 * runs on the calling thread, so each call has finished when it returns.
 */
public final class AuthTestBed {
    public final Context context = RuntimeEnvironment.getApplication();
    public final Backend backend;
    public final NetworkModule module;
    public final Moshi moshi;
    public final SessionManager sessionManager = new SessionManager(context);
    public final Retrofit v3;
    public final UserService users;
    public final TrialGopuffService trial;
    public final PrefManager prefs;
    public final LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
    public final EventBus eventBus = new EventBus();
    /**
     * Every object posted on eventBus is appended here in order by onEvent.
     */
    public final List<Object> events = new ArrayList<>();
    public final ApplicationEventManager eventManager = new ApplicationEventManager(eventBus);
    public final NetworkManager networkManager = new NetworkManager(context);
    public final AuthRepository authRepository;

    public AuthTestBed() {
        // The Facebook SDK starts as the app's start-up does; its background fetches are dropped.
        FacebookSdk.setExecutor(command -> { });
        FacebookSdk.sdkInitialize(context);
        // Installed before any factory runs, so every io and main scheduler asked for afterwards
        // resolves to trampoline.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            // A failure to start becomes an AssertionError, so the constructor declares no checked
            // exception.
            backend = new Backend().start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The module gets the backend's url, so every Retrofit built below targets that server.
        module = new NetworkModule(backend.url());
        moshi = (Moshi) new MoshiFactory(module).get();
        OkHttpClient client = (OkHttpClient) new OkHttpClientFactory(module,
                () -> new SessionHeaderInterceptor(sessionManager), DefaultHeadersInterceptor::new).get();
        v3 = (Retrofit) new RetrofitV3Factory(module, () -> moshi, () -> client).get();
        users = (UserService) new UserServiceFactory(module, () -> v3).get();
        Retrofit v4 = (Retrofit) new RetrofitV4Factory(module, () -> moshi, () -> client).get();
        // Preferences file prefs in mode 0, which is Context.MODE_PRIVATE.
        prefs = new PrefManager(context.getSharedPreferences("prefs", 0), moshi);
        // The backend's trial/ path is the only URL given, so the rotator behind the trial
        // Retrofit has just this one to choose from.
        SessionModule sessionModule = new SessionModule(Collections.singletonList(backend.url() + "trial/"));
        UrlSwitcher urls = new UrlSwitcher(new UrlRotator(sessionModule.eldenixUrls), new UrlStorageAdapter(new UrlStore(context)));
        UserProvider userProvider = new UserProvider(prefs);
        // Each provider lambda returns an object built above, so those objects must exist before
        // this get runs.
        Retrofit trialRetrofit = (Retrofit) new TrialRetrofitFactory(sessionModule, () -> moshi, () -> sessionManager,
                () -> context, () -> userProvider, () -> urls).get();
        trial = (TrialGopuffService) new TrialServiceFactory(sessionModule, () -> trialRetrofit).get();
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode("server-client-id").build();
        authRepository = new AuthRepository(context, sessionManager, users,
                (UpdateUserPhoneNumberService) new UpdateUserPhoneNumberServiceFactory(module, () -> v4).get(), prefs,
                AppsFlyerLib.getInstance(), broadcasts, new DeveloperSettings(context), new GoogleSignInHelper(options), trial);
        // Registering the bed makes onEvent receive posts; EventBus rejects a subscriber with no
        // @Subscribe method.
        eventBus.register(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /** Signs a user in the way a confirmed SMS code does, and returns the response. */
    public SignInResponse signIn(String phone) {
        // First asks the backend to send a code, then reads that code back with codeSentTo and
        // submits it; the blocking calls wait for each reply.
        users.sendPhoneNumberToConfirm(new PhoneNumberForConfirmationParams(phone)).blockingAwait();
        SignInResponse response = users.sendConfirmationCode(new SignInParams(phone, backend.codeSentTo(phone))).blockingGet();
        try {
            // Hands the response to the repository's saver as a confirmed code's result; its
            // checked exception becomes an AssertionError.
            authRepository.signInSaver.accept(response);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return response;
    }

    public void close() {
        backend.stop();
        // Passing null removes the io handler and reset clears the main-thread one, so later tests
        // get the normal schedulers.
        RxJavaPlugins.setIoSchedulerHandler(null);
        RxAndroidPlugins.reset();
    }
}
