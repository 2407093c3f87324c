/*
 * Dagger factory that produces a new GoogleSignInHelper on each get call. It wraps whatever
 * GoogleSignInOptions the provider returns, and null options throw in the helper.
 */
package app.account.support;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import javax.inject.Provider;

public final class GoogleSignInHelperFactory implements dagger.internal.Factory<GoogleSignInHelper> {
    public final Provider<GoogleSignInOptions> optionsProvider;

    public GoogleSignInHelperFactory(Provider<GoogleSignInOptions> optionsProvider) {
        this.optionsProvider = optionsProvider;
    }

    public GoogleSignInHelper get() {
        return new GoogleSignInHelper((GoogleSignInOptions) this.optionsProvider.get());
    }
}
