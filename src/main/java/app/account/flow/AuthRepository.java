/*
 * Keeps the signed-in user's state in three places: the profile cached in preferences under
 * "user_profile", the token and user id in SessionManager, and local broadcasts for login, logout
 * and profile updates. Network calls go through UserService; applySingleSchedulers and
 * applyCompletableSchedulers subscribe on the io scheduler and deliver on the Android main thread.
 * Phone confirmation goes through confirmationRelay. confirmPhoneNumber pushes a
 * ConfirmationCodeCommand into it, ConfirmationCodeHandler turns a command into a network call,
 * and ResultForwarder pushes the ProfileLoaded or ProfileError outcome back into the same relay.
 */
package app.account.flow;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appsflyer.AppsFlyerLib;
import com.facebook.login.LoginManager;
import com.jakewharton.rxrelay2.PublishRelay;
import com.main.gopuff.data.entity.SignInResponse;
import com.main.gopuff.data.entity.UserProfileEntity;
import com.main.gopuff.data.entity.request.user.PhoneNumberForConfirmationParams;
import com.main.gopuff.data.entity.request.user.SignInWithFacebookParams;
import com.main.gopuff.data.source.api.TrialGopuffService;
import com.main.gopuff.data.source.api.UpdateUserPhoneNumberService;
import com.main.gopuff.data.source.api.UserService;

import app.storage.prefs.PrefManager;
import app.account.support.GoogleSignInHelper;
import app.account.support.SessionManager;
import app.attribution2.DeveloperSettings;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRepository {
    public final Context context;
    public final SessionManager sessionManager;
    public final UserService userService;
    public final UpdateUserPhoneNumberService updatePhoneService;
    public final PrefManager prefManager;
    public final AppsFlyerLib appsFlyerLib;
    public final LocalBroadcastManager broadcastManager;
    public final DeveloperSettings developerSettingsPrefs;
    public final GoogleSignInHelper googleSignInManager;
    public final TrialGopuffService trialService;
    /**
     * Carries both commands (ConfirmationCodeCommand) and outcomes (ProfileLoaded, ProfileError),
     * so subscribers must check the subtype. A PublishRelay never errors or completes and delivers
     * only to current subscribers, so an item accepted while nobody is subscribed is lost.
     */
    public final PublishRelay<NamedModel> confirmationRelay;
    /**
     * profileSaver (kind 1) and profileLoadedConsumer (kind 0) are both ProfileSaverConsumer
     * instances that cache the profile and set the user id. Neither sends a broadcast.
     */
    public final Consumer<UserProfileEntity> profileSaver;
    public final Consumer<SignInResponse> signInSaver;
    public final Consumer<UserProfileEntity> profileLoadedConsumer;

    public AuthRepository(Context context, SessionManager sessionManager, UserService userService, UpdateUserPhoneNumberService updateUserPhoneNumberService, PrefManager prefManager, AppsFlyerLib appsFlyerLib, LocalBroadcastManager broadcastManager, DeveloperSettings developerSettings, GoogleSignInHelper googleSignInHelper, TrialGopuffService trialGopuffService) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        Intrinsics.checkNotNullParameter(userService, "userService");
        Intrinsics.checkNotNullParameter(updateUserPhoneNumberService, "updateUserPhoneNumberService");
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        Intrinsics.checkNotNullParameter(appsFlyerLib, "appsFlyerLib");
        Intrinsics.checkNotNullParameter(broadcastManager, "broadcastManager");
        Intrinsics.checkNotNullParameter(developerSettings, "developerSettingsPrefs");
        Intrinsics.checkNotNullParameter(googleSignInHelper, "googleSignInManager");
        Intrinsics.checkNotNullParameter(trialGopuffService, "trialGopuffService");
        this.context = context;
        this.sessionManager = sessionManager;
        this.userService = userService;
        this.updatePhoneService = updateUserPhoneNumberService;
        this.prefManager = prefManager;
        this.appsFlyerLib = appsFlyerLib;
        this.broadcastManager = broadcastManager;
        this.developerSettingsPrefs = developerSettings;
        this.googleSignInManager = googleSignInHelper;
        this.trialService = trialGopuffService;
        PublishRelay<NamedModel> relay = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(relay, "PublishRelay.create<ConfirmationCodeCommand>()");
        this.confirmationRelay = relay;
        this.profileSaver = new ProfileSaverConsumer<>(1, this);
        this.signInSaver = new Consumer<SignInResponse>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(SignInResponse signResponse) {
                SignInResponse signInResponse = signResponse;
                // The token is stored first, then the profile and user id, and the logged-in
                // broadcast is sent last, so receivers already see the new session and cached
                // profile. If the response has no user, null is passed to the cache and to
                // setUserId instead of an id.
                AuthRepository.this.sessionManager.setSession(signInResponse.token);
                AuthRepository.this.prefManager.put("user_profile", signInResponse.user);
                SessionManager manager = AuthRepository.this.sessionManager;
                UserProfileEntity userProfileEntity = signInResponse.user;
                manager.setUserId(userProfileEntity != null ? Long.valueOf(userProfileEntity.id) : null);
                AuthRepository.this.broadcastManager.sendBroadcast(new Intent("action.user.logged.in"));
            }
        };
        this.profileLoadedConsumer = new ProfileSaverConsumer<>(0, this);
    }

    /**
     * On a cache hit, returns the stored profile immediately with no network call, so it can be
     * stale. On a miss, it fetches the current user and caches it through profileLoadedConsumer.
     * That consumer is attached after observeOn, so it runs on the main thread, and it sends no
     * broadcast.
     */
    public final Single<UserProfileEntity> loadUserProfile() {
        Single single;
        String message;
        UserProfileEntity userProfileEntity = this.prefManager.get("user_profile", UserProfileEntity.class);
        if (userProfileEntity != null) {
            single = new SingleJust(userProfileEntity);
            message = "Single.just(user)";
        } else {
            single = applySingleSchedulers(this.userService.getCurrentUser()).doOnSuccess(this.profileLoadedConsumer);
            message = "prepareSingle(userServic…cess(userProfileConsumer)";
        }
        Intrinsics.checkNotNullExpressionValue(single, message);
        return single;
    }

    /**
     * Differs from loadUserProfile only on a cache miss: it delegates to fetchCurrentUser, which
     * also broadcasts "on.user.updated".
     */
    public final Single<UserProfileEntity> loadUserProfileOrCurrent() {
        Single<UserProfileEntity> single;
        UserProfileEntity userProfileEntity = this.prefManager.get("user_profile", UserProfileEntity.class);
        if (userProfileEntity != null) {
            single = new SingleJust<>(userProfileEntity);
            Intrinsics.checkNotNullExpressionValue(single, "Single.just(user)");
        } else {
            single = fetchCurrentUser();
        }
        return single;
    }

    public final void logout() {
        // Cookies are removed and flushed before the token is checked, so every logout call clears
        // WebView cookies.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        // The always-show flag defaults to false when absent, so developer settings are turned off
        // unless that flag was explicitly set.
        if (!this.developerSettingsPrefs.getSharedPrefs().getBoolean("ALWAYS_SHOW_DEVELOPER_SETTINGS_KEY", false)) {
            this.developerSettingsPrefs.setEnabled(false);
        }
        String authToken = this.sessionManager.authToken;
        boolean isEmpty = TextUtils.isEmpty(authToken);
        // With a null or empty token, nothing further happens: neither the server call nor
        // clearSession runs.
        if (!isEmpty) {
            UserService userService = this.userService;
            Intrinsics.checkNotNull(authToken);
            Intrinsics.checkNotNullParameter(authToken, "token");
            // The header has the form "Token token=" followed by the token. Both onComplete and
            // onError call clearSession, so a failed server logout still clears local state. The
            // Disposable is not kept, so the request cannot be cancelled from here.
            applyCompletableSchedulers(userService.logout("Token token=" + authToken)).subscribe(new CompletableObserver() {
                @Override // io.reactivex.CompletableObserver
                public void onComplete() {
                    AuthRepository.this.clearSession();
                }

                @Override // io.reactivex.CompletableObserver
                public void onError(Throwable th) {
                    Intrinsics.checkNotNullParameter(th, "e");
                    AuthRepository.this.clearSession();
                }

                @Override // io.reactivex.CompletableObserver
                public void onSubscribe(Disposable disposable) {
                    Intrinsics.checkNotNullParameter(disposable, "d");
                }
            });
        }
    }

    /**
     * Upstream work runs on the io scheduler, while callbacks and any operators added after this
     * call run on the Android main thread.
     */
    public final Completable applyCompletableSchedulers(Completable completable) {
        Completable scheduled = completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(scheduled, "completable\n            …dSchedulers.mainThread())");
        return scheduled;
    }

    /**
     * Same scheduling as applyCompletableSchedulers, for Singles: any doOnSuccess chained after
     * this returns runs on the main thread.
     */
    public final <T> Single<T> applySingleSchedulers(Single<T> single) {
        Single<T> scheduled = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(scheduled, "single\n                .…dSchedulers.mainThread())");
        return scheduled;
    }

    /**
     * Always calls the network, even when a profile is cached. The doOnSuccess here sits before
     * the scheduler switches, so caching, setting the id and the "on.user.updated" broadcast run
     * before results reach the main thread. The broadcast is sent last, after the cache and id are
     * updated.
     */
    public final Single<UserProfileEntity> fetchCurrentUser() {
        Single<UserProfileEntity> single = this.userService.getCurrentUser().doOnSuccess(new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Object obj) {
                UserProfileEntity userProfileEntity = (UserProfileEntity) obj;
                AuthRepository.this.prefManager.put("user_profile", userProfileEntity);
                SessionManager sessionManager = AuthRepository.this.sessionManager;
                Long userId = Long.valueOf(userProfileEntity.id);
                sessionManager.setUserId(userId);
                AuthRepository.this.broadcastManager.sendBroadcast(new Intent("on.user.updated"));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "userService.getCurrentUs…dSchedulers.mainThread())");
        return single;
    }

    /**
     * Local session data is cleared first, then Facebook and Google sign-outs, and the logged-out
     * broadcast goes last, so receivers observe a fully signed-out state.
     */
    public final void clearSession() {
        this.sessionManager.clearSession();
        LoginManager.getInstance().logOut();
        this.googleSignInManager.signOut(this.context);
        this.broadcastManager.sendBroadcast(new Intent("action.user.logged.out"));
    }

    /**
     * Returns null when nothing is cached; there is no network fallback here.
     */
    public final UserProfileEntity getCachedProfile() {
        return this.prefManager.get("user_profile", UserProfileEntity.class);
    }

    public final Single<SignInResponse> signInWithFacebook(SignInWithFacebookParams signInWithFacebookParams) {
        Intrinsics.checkNotNullParameter(signInWithFacebookParams, "params");
        // signInSaver is attached after observeOn, so it runs on the main thread before the
        // caller's onSuccess. The session is therefore stored before the caller sees the response.
        Single<SignInResponse> single = applySingleSchedulers(this.userService.signInWithFacebook(signInWithFacebookParams)).doOnSuccess(this.signInSaver);
        Intrinsics.checkNotNullExpressionValue(single, "prepareSingle(userServic…s(signInResponseConsumer)");
        return single;
    }

    /**
     * Asks the server to text a confirmation code to the number (POST phone_verification_code).
     */
    public final Completable sendPhoneNumberForConfirmation(PhoneNumberForConfirmationParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Nothing is stored locally. The request runs on io, and completion or error arrives on
        // the main thread.
        return applyCompletableSchedulers(this.userService.sendPhoneNumberToConfirm(params));
    }

    public final Completable sendPhoneNumberToConfirm(String phoneNumber) {
        // Wraps a bare number in request params and delegates, so both entry points share the same
        // scheduling.
        return sendPhoneNumberForConfirmation(new PhoneNumberForConfirmationParams(phoneNumber));
    }

    /**
     * Hands the code to the confirmation stream VerificationPresenter subscribes to. Without a
     * session the code signs the user in ("SESSION"); with one it confirms a new phone number.
     */
    public final void confirmPhoneNumber(String phoneNumber, String code) {
        // The session is checked when this method is called, not when the handler processes the
        // command. The method returns nothing; the outcome later appears on confirmationRelay as
        // ProfileLoaded or ProfileError. If no subscriber is attached, the code is dropped without
        // any error.
        String type = this.sessionManager.hasSession() ? "PHONE" : "SESSION";
        this.confirmationRelay.accept(new ConfirmationCodeCommand(type, phoneNumber, code));
    }
}
