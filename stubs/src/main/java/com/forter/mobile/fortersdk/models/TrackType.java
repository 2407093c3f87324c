// Plain stand-in for the Forter SDK's tracked actions.
package com.forter.mobile.fortersdk.models;

public enum TrackType {
    APP_ACTIVE
}
