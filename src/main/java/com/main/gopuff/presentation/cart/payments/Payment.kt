/*
 * Pairs a nonce string with a type string, and both are required JSON fields.
 */
package com.main.gopuff.presentation.cart.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payment(
    @Json(name = "nonce") val nonce: String,
    @Json(name = "type") val type: String,
)
