/*
 * Holds one address component from a Google Maps response: long name, short name and type tags,
 * each defaulting when its key is absent.
 */
package com.main.gopuff.data.entity.google_maps_api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleMapsAddressComponent(
    @Json(name = "long_name")
    @JvmField var longName: String? = null,

    @Json(name = "short_name")
    @JvmField var shortName: String? = null,

    @Json(name = "types")
    @JvmField var types: List<String> = ArrayList()
)
