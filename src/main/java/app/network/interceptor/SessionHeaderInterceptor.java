/*
 * OkHttp interceptor that adds session headers from SessionManager to each request: an
 * Authorization token when a session exists, a trial token when a trial session exists, and a user
 * id when one is set. Each check is independent, so a request can carry any mix of the three
 * headers, including none of them.
 */
package app.network.interceptor;

import app.account.support.SessionManager;

import java.io.IOException;

import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SessionHeaderInterceptor implements Interceptor {
    public final SessionManager sessionManager;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (sessionManager.hasSession()) {
            String token = sessionManager.authToken;
            // With the token abc123 the header reads Authorization: Token token=abc123.
            builder.header("Authorization", "Token token=" + token);
        }
        if (sessionManager.hasTrialSession()) {
            String trialAuthToken = sessionManager.trialAuthToken;
            builder.header("GOPUFF-ELDENIX-TOKEN", trialAuthToken);
        }
        String userId = sessionManager.userId;
        if (userId != null && !StringsKt.isBlank(userId)) {
            builder.header("user_id", sessionManager.userId);
        }
        return chain.proceed(builder.build());
    }

    public SessionHeaderInterceptor(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}
