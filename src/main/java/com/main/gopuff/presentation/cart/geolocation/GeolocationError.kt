/*
 * Holds an error message and an error number as a GeolocationState, mapped to snake_case JSON
 * keys.
 */
package com.main.gopuff.presentation.cart.geolocation

import app.feature.geolocation.GeolocationState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeolocationError(
    @Json(name = "error_message") val errorMessage: String,
    @Json(name = "error_number") val errorNumber: Int,
) : GeolocationState()
