// Plain stand-in for the Braze (Appboy) SDK's user profile: the attributes the app sets are held in
// memory only, since there is no Braze server to send them to.
package com.appboy;

import com.appboy.enums.NotificationSubscriptionType;

import java.util.HashMap;
import java.util.Map;

public class AppboyUser {
    private final String userId;
    private final Map<String, Object> attributes = new HashMap<>();

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Always returns true, while the Braze user's setters can return false when they reject a
     * value, such as an invalid email.
     */
    private boolean set(String key, Object value) {
        attributes.put(key, value);
        return true;
    }

    public boolean setEmail(String email) {
        return set("email", email);
    }

    public boolean setFirstName(String firstName) {
        return set("first_name", firstName);
    }

    public boolean setLastName(String lastName) {
        return set("last_name", lastName);
    }

    public boolean setPhoneNumber(String phoneNumber) {
        return set("phone", phoneNumber);
    }

    public boolean setPushNotificationSubscriptionType(NotificationSubscriptionType type) {
        return set("push_subscribe", type);
    }

    public boolean setCustomUserAttribute(String key, String value) {
        return set(key, value);
    }

    public boolean setCustomUserAttribute(String key, boolean value) {
        return set(key, value);
    }

    public boolean setCustomUserAttribute(String key, int value) {
        return set(key, value);
    }

    public boolean setCustomUserAttribute(String key, long value) {
        return set(key, value);
    }
}
