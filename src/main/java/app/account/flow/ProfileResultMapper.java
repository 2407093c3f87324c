/*
 * Wraps a UserProfileEntity in ProfileLoaded using one shared, stateless instance. A null profile
 * fails the parameter check with an exception.
 */
package app.account.flow;

import com.main.gopuff.data.entity.UserProfileEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileResultMapper<T, R> implements io.reactivex.functions.Function {
    public static final ProfileResultMapper instance = new ProfileResultMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        UserProfileEntity userProfileEntity = (UserProfileEntity) obj;
        Intrinsics.checkNotNullParameter(userProfileEntity, "userProfileEntity");
        return new ProfileLoaded(userProfileEntity);
    }
}
