/*
 * Holds one result object read from JSON by key: its address components, which default to an empty
 * list, and a formatted address and geometry that default to null.
 */
package com.main.gopuff.data.entity.google_maps_api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleMapsResult(

    @Json(name = "address_components")
    @JvmField val addressComponents : List<GoogleMapsAddressComponent> = arrayListOf(),

    @Json(name = "formatted_address")
    @JvmField val formattedAddress: String? = null,

    @Json(name = "geometry")
    @JvmField val geometry: GoogleMapsGeometry? = null

)
