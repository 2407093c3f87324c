/*
 * Wraps the list so the page gets a JSON object whose "social_networks" key holds one entry per
 * network.
 */
package com.main.gopuff.presentation.cart.authorization;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * The answer to the page's available_authorizations request.
 */
public final class SupportedSocialNetworks {
    @Json(name = "social_networks")
    public final List<SocialNetwork> socialNetworks;

    public SupportedSocialNetworks(List<SocialNetwork> socialNetworks) {
        this.socialNetworks = socialNetworks;
    }
}
