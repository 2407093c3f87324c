/*
 * Converts a sign-in response into ProfileLoaded holding only its user; the token is not carried
 * forward. The user field is not null-checked here.
 */
package app.account.flow;

import com.main.gopuff.data.entity.SignInResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SignInResultMapper<T, R> implements io.reactivex.functions.Function {
    public static final SignInResultMapper instance = new SignInResultMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        SignInResponse signInResponse = (SignInResponse) obj;
        Intrinsics.checkNotNullParameter(signInResponse, "signInResponse");
        return new ProfileLoaded(signInResponse.user);
    }
}
