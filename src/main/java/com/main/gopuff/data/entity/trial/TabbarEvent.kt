/*
 * Visibility flags for the home, cart and profile tabs, read from JSON keys of the same names.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabbarEvent(
    @Json(name = "home") val isHomeVisible: Boolean,
    @Json(name = "cart") val isCartVisible: Boolean,
    @Json(name = "profile") val isProfileVisible: Boolean
)
