/*
 * An immutable success report that Moshi writes as "token" and "social_network", naming the
 * network the session came from.
 */
package com.main.gopuff.presentation.cart.authorization;

import com.squareup.moshi.Json;

/**
 * A sign-in the page asked for that ended in a session: the app's auth token for it.
 */
public final class SocialNetworkLoginSuccess {
    @Json(name = "token")
    public final String token;
    @Json(name = "social_network")
    public final String socialNetwork;

    public SocialNetworkLoginSuccess(String token, String socialNetwork) {
        this.token = token;
        this.socialNetwork = socialNetwork;
    }
}
