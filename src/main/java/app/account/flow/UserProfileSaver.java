/*
 * Used on the phone-update path to cache the returned profile and set the session user id,
 * reaching the repository through the handler's authManager. It sends no broadcast, so nothing
 * announces a login.
 */
package app.account.flow;

import app.account.support.SessionManager;
import com.main.gopuff.data.entity.UserProfileEntity;

import io.reactivex.functions.Consumer;

public final class UserProfileSaver<T> implements Consumer {
    public final ConfirmationCodeHandler owner;

    public UserProfileSaver(ConfirmationCodeHandler confirmationCodeHandler) {
        this.owner = confirmationCodeHandler;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        UserProfileEntity userProfileEntity = (UserProfileEntity) obj;
        this.owner.authManager.prefManager.put("user_profile", userProfileEntity);
        SessionManager sessionManager = this.owner.authManager.sessionManager;
        Long userId = Long.valueOf(userProfileEntity.id);
        sessionManager.setUserId(userId);
    }
}
