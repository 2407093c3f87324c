/*
 * Moshi maps these two immutable fields to the JSON keys "type" and "display_name" when the list
 * is sent to the page.
 */
package com.main.gopuff.presentation.cart.authorization;

import com.squareup.moshi.Json;

/**
 * A sign-in network the app offers the web page: its type (a SocialNetworkType type) and name.
 */
public final class SocialNetwork {
    @Json(name = "type")
    public final String type;
    /**
     * The page reads the name under display_name, not the field's camel-case name.
     */
    @Json(name = "display_name")
    public final String displayName;

    public SocialNetwork(String type, String displayName) {
        this.type = type;
        this.displayName = displayName;
    }
}
