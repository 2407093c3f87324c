/*
 * AddressView extension adding showUserProfile, which takes a token and a user profile.
 */
package app.auth;

import com.main.gopuff.data.entity.UserProfileEntity;

public interface WelcomeView extends AddressView {

    void showUserProfile(String token, UserProfileEntity userProfile);
}
