/*
 * Names the two sign-in networks with their request type string and display label.
 */
package app.presentation.socialLogin

import com.squareup.moshi.Json

enum class SocialNetworkType(val type: String, val displayName: String) {
    @Json(name = "google_sign_in")
    Google("google_sign_in", "Google"),

    @Json(name = "fb_sign_in")
    Facebook("fb_sign_in", "Facebook")
}
