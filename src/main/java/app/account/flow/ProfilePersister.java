/*
 * Caches a user profile under "user_profile" and then sets its id on the session manager. It sends
 * no broadcast and leaves the token unchanged.
 */
package app.account.flow;

import com.main.gopuff.data.entity.UserProfileEntity;

import io.reactivex.functions.Consumer;

public final class ProfilePersister<T> implements Consumer {
    public final AuthRepository auth;

    public ProfilePersister(AuthRepository authRepository) {
        this.auth = authRepository;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        UserProfileEntity user = (UserProfileEntity) obj;
        this.auth.prefManager.put("user_profile", user);
        this.auth.sessionManager.setUserId(user.id);
    }
}
