/*
 * Holds an optional attribution token, which Moshi maps to the JSON key "button".
 */
package com.main.gopuff.presentation.attribution

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attribution(
    @Json(name = "button") val buttonAttributionToken: String? = null,
)
