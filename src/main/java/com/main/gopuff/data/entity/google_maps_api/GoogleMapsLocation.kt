/*
 * Holds a latitude and longitude, each 0.0 when missing; it is not a data class, so equality is by
 * identity.
 */
package com.main.gopuff.data.entity.google_maps_api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GoogleMapsLocation(
    @Json(name = "lat")
    @JvmField var lat: Double = 0.0,

    @Json(name = "lng")
    @JvmField var lng: Double = 0.0
)
