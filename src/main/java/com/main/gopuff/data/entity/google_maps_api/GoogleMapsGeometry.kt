/*
 * Holds a result's geometry, which here is only an optional location, null when absent.
 */
package com.main.gopuff.data.entity.google_maps_api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleMapsGeometry(
    @Json(name = "location")
    @JvmField var location: GoogleMapsLocation? = null
)
