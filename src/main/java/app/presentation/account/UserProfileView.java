/*
 * User profile screen operations; populateProfile drives the avatar, preference and phone number
 * setters.
 */
package app.presentation.account;

import app.mvp.BaseView;

public interface UserProfileView extends BaseView {
    void finishScreen();

    void setAvatar(String avatarUrl);

    void setPhoneNumber(String phoneNumber);

    void clearErrors();

    void setPreference(int points, boolean b);

    void setSubscribed(boolean subscribed);
}
