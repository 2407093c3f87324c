/*
 * RxJava consumer run with a loaded user profile. It tags the Forter SDK with the profile id as
 * the merchant account id, then sends an "on.user.is.subscribed" broadcast through the auth
 * repository's broadcastManager.
 */
package app.account.flow;

import android.content.Intent;

import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.main.gopuff.data.entity.UserProfileEntity;

public final class UserSubscriptionConsumer<T> implements io.reactivex.functions.Consumer<UserProfileEntity> {
    public final AuthRepository broadcastManager;

    public UserSubscriptionConsumer(AuthRepository authRepository) {
        this.broadcastManager = authRepository;
    }

    public final void accept(UserProfileEntity userProfileEntity) {
        ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, String.valueOf(userProfileEntity.id));
        // The broadcast goes out only after the SDK call returns, so receivers run after the
        // account id has been set.
        this.broadcastManager.broadcastManager.sendBroadcast(new Intent("on.user.is.subscribed"));
    }
}
