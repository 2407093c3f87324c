/*
 * Models a Google Maps API response body: a list of GoogleMapsResult entries, empty when absent,
 * and an optional status string.
 */
package com.main.gopuff.data.entity.google_maps_api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleMapsApiResult(
    @Json(name = "results")
    @JvmField var results: List<GoogleMapsResult> = ArrayList(),

    @Json(name = "status")
    var status: String? = null
)
