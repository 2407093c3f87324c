/*
 * An immutable failure report that Moshi writes with the keys "code", "message" and
 * "social_network". Any int decodes, so nothing here limits the code to the three listed values.
 */
package com.main.gopuff.presentation.cart.authorization;

import com.squareup.moshi.Json;

/**
 * A sign-in the page asked for that did not end in a session: code 1 cancelled, 2 failed, 3 network
 * not supported.
 */
public final class SocialNetworkLoginFailure {
    @Json(name = "code")
    public final int code;
    @Json(name = "message")
    public final String message;
    /**
     * The network is kept as a plain string, not as a SocialNetwork object.
     */
    @Json(name = "social_network")
    public final String socialNetwork;

    public SocialNetworkLoginFailure(int code, String message, String socialNetwork) {
        this.code = code;
        this.message = message;
        this.socialNetwork = socialNetwork;
    }
}
