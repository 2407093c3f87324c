/*
 * Holds a latitude, longitude and accuracy as a GeolocationState, mapped to the short JSON keys
 * defined below.
 */
package com.main.gopuff.presentation.cart.geolocation

import app.feature.geolocation.GeolocationState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeolocationData(
    @Json(name = LAT) val latitude: Double,
    @Json(name = LNG) val longitude: Double,
    @Json(name = ACC) val accuracy: Float,
): GeolocationState() {

    /**
     * Key names shared by the three Json annotations on the constructor.
     */
    private companion object {
        const val LAT = "lat"
        const val LNG = "lng"
        const val ACC = "acc"
    }
}
