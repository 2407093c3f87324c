// Plain stand-in for the Braze (Appboy) SDK's push subscription states.
package com.appboy.enums;

public enum NotificationSubscriptionType {
    SUBSCRIBED,
    UNSUBSCRIBED
}
