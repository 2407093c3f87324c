/*
 * Holds an integer code and a message string, and both are required JSON fields.
 */
package com.main.gopuff.presentation.cart.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentFailure(
    @Json(name = "code") val code: Int,
    @Json(name = "message") val message: String,
)
