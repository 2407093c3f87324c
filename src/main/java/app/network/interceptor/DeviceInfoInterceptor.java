/*
 * OkHttp interceptor that stamps each request with fixed device and build headers. It adds a
 * trial-session token when SessionManager reports a trial session, and the stored user profile id.
 * The profile is read through UserProvider's PrefManager and decoded from JSON on every request,
 * so a newly saved profile applies to the next request.
 */
package app.network.interceptor;

import android.content.Context;

import app.account.support.SessionManager;
import app.storage.prefs.UserProvider;

import com.main.gopuff.data.entity.UserProfileEntity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class DeviceInfoInterceptor implements Interceptor {
    public final UserProvider userProvider;
    public final SessionManager sessionManager;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.url(request.url());
        // header replaces any header of the same name already on the request, unlike add.
        builder.header("device_id", "android");
        builder.header("build_version", "2021.07.20.0819");
        if (this.sessionManager.hasTrialSession()) {
            String trialAuthToken = this.sessionManager.trialAuthToken;
            builder.header("x-gopuff-eldenix-session-v1", trialAuthToken);
        }
        UserProfileEntity entity = userProvider.prefManager.get("user_profile", UserProfileEntity.class);
        // When no profile is saved, get returns null and the user_id header is left off.
        if (entity != null) {
            builder.header("user_id", String.valueOf(entity.id));
        }
        return chain.proceed(builder.build());
    }

    public DeviceInfoInterceptor(UserProvider userProvider, SessionManager sessionManager, Context context) {
        this.userProvider = userProvider;
        this.sessionManager = sessionManager;
    }
}
