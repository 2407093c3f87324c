/*
 * Caches a user profile and sets its id on the session for kinds 0 and 1; owner must be an
 * AuthRepository or the cast fails. Both kinds do the same work: profileLoadedConsumer uses 0 and
 * profileSaver uses 1. Any other kind reaches `throw null`, which raises a NullPointerException.
 */
package app.account.flow;

import com.main.gopuff.data.entity.UserProfileEntity;

import app.account.support.SessionManager;
import io.reactivex.functions.Consumer;

public final class ProfileSaverConsumer<T> implements Consumer<T> {
    public final int kind;
    public final Object owner;

    public ProfileSaverConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                UserProfileEntity userProfileEntity = (UserProfileEntity) t;
                ((AuthRepository) this.owner).prefManager.put("user_profile", userProfileEntity);
                SessionManager sessionManager = ((AuthRepository) this.owner).sessionManager;
                Long userId = Long.valueOf(userProfileEntity.id);
                sessionManager.setUserId(userId);
                return;
            }
            throw null;
        }
        UserProfileEntity userProfileEntity = (UserProfileEntity) t;
        ((AuthRepository) this.owner).prefManager.put("user_profile", userProfileEntity);
        SessionManager sessionManager = ((AuthRepository) this.owner).sessionManager;
        Long userId = Long.valueOf(userProfileEntity.id);
        sessionManager.setUserId(userId);
    }
}
