/*
 * Dagger factory for Google Sign-In options; get() resolves the Context and delegates to a static
 * method, which code that has no provider can call directly.
 */
package app.di.module;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.main.gopuff.R;

import javax.inject.Provider;

import app.deeplink.SharedModule;
import dagger.internal.Factory;

public final class GoogleSignInOptionsFactory implements Factory {
    public final SharedModule module;
    public final Provider<Context> contextProvider;

    public GoogleSignInOptionsFactory(SharedModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return provideGoogleSignInOptions(module, contextProvider.get());
    }

    /**
     * Sign-in with the account's email and a server auth code for the app's backend client.
     */
    public static GoogleSignInOptions provideGoogleSignInOptions(SharedModule module, Context context) {
        // DEFAULT_SIGN_IN already requests the user's ID and basic profile; the server client ID
        // is read from string resources on each call, and a new options object is built every
        // time.
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestServerAuthCode(context.getString(R.string.google_server_client_id)).build();
    }
}
