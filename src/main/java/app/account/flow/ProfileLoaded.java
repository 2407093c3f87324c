/*
 * Wraps a loaded UserProfileEntity in a NamedModel so it can travel as a model value.
 */
package app.account.flow;

import com.main.gopuff.data.entity.UserProfileEntity;

public final class ProfileLoaded extends NamedModel {

    public final UserProfileEntity profile;

    public ProfileLoaded(UserProfileEntity profile) {
        this.profile = profile;
    }
}
