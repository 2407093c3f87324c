/*
 * Keeps the login session in the app's default-named SharedPreferences and mirrors it in fields:
 * an auth token, a "mix_cart_auth_token" trial token and a user id. The token setters and
 * clearSession only write preferences. The fields refresh in onSharedPreferenceChanged, which the
 * constructor registers, and listeners hear when either token appears or disappears.
 */
package app.account.support;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public final class SessionManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String TAG = SessionManager.class.getSimpleName();
    public String authToken;
    /**
     * The listeners are notified in list order, and the list is not synchronized.
     */
    public final ArrayList<SessionListener> listeners;
    public final SharedPreferences prefs;
    public String trialAuthToken;
    public String userId;

    public interface SessionListener {
        void onSessionChanged(boolean hasSession, boolean hasTrialSession);
    }

    public SessionManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is MODE_PRIVATE. Package name plus "_preferences" is the default preferences file
        // name, so code using the default preferences shares these values.
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        this.listeners = new ArrayList<>();
        // Fields are loaded before registering, so the first change callback compares against the
        // stored values.
        loadSession();
        // SharedPreferences holds listeners weakly, so this registration lasts only while this
        // instance stays referenced.
        this.prefs.registerOnSharedPreferenceChangeListener(this);
    }

    public final void loadSession() {
        this.authToken = this.prefs.getString("auth_token", null);
        this.trialAuthToken = this.prefs.getString("mix_cart_auth_token", null);
        this.userId = this.prefs.getString("user_id", null);
    }

    public final void clearSession() {
        // apply writes asynchronously, and the fields update only when the change callback runs.
        // hasSession may therefore still return true right after this call.
        this.prefs.edit().remove("auth_token").remove("mix_cart_auth_token").remove("user_id").apply();
    }

    public final boolean hasSession() {
        // Both null and empty tokens count as no session.
        return !TextUtils.isEmpty(this.authToken);
    }

    public final boolean hasTrialSession() {
        return !TextUtils.isEmpty(this.trialAuthToken);
    }

    public final void setSession(String authToken) {
        Logger.log(Logger.AnalyticsLogger, TAG, "setSession: [redacted]", null, 4);
        // A null token removes the key, because putString with null acts as a removal.
        this.prefs.edit().putString("auth_token", authToken).apply();
    }

    public final void setTrialAuthToken(String trialAuthToken) {
        Intrinsics.checkNotNullParameter(trialAuthToken, "trialAuthToken");
        Logger.log(Logger.AnalyticsLogger, TAG, "setTrialAuthToken: [redacted]", null, 4);
        this.prefs.edit().putString("mix_cart_auth_token", trialAuthToken).apply();
    }

    public final void setUserId(Long id) {
        // Unlike the token setters, this updates the field at once. Example: 42L becomes "42", and
        // null removes the key.
        this.userId = id != null ? String.valueOf(id.longValue()) : null;
        this.prefs.edit().putString("user_id", this.userId).apply();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Logger.log(Logger.AnalyticsLogger, TAG, "onSharedPreferenceChanged : " + key, null, 4);
        // Listeners hear only about a token of the changed key appearing or disappearing.
        boolean sessionChanged = Intrinsics.areEqual(key, "auth_token") && hasSession() != (this.prefs.getString("auth_token", null) != null);
        // Example: with no session cached, writing auth_token compares false with true, so
        // listeners are told. Replacing one token with another compares true with true and tells
        // nobody. Other keys never notify.
        boolean changed = Intrinsics.areEqual(key, "mix_cart_auth_token")
                ? hasTrialSession() != (this.prefs.getString("mix_cart_auth_token", null) != null)
                : sessionChanged;
        // The cached fields must be compared before this reload, because afterwards they already
        // hold the new values.
        loadSession();
        if (changed) {
            Iterator<SessionListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                // Each listener receives the state as it is after the reload.
                it.next().onSessionChanged(hasSession(), hasTrialSession());
            }
        }
    }
}
