/*
 * Holds one saved payment method read from JSON. id and payment_system are required, and the four
 * card and Venmo fields default to null when their keys are absent.
 */
package com.main.gopuff.presentation.cart.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSystem(
    @Json(name = "id") val id: Long,
    @Json(name = "payment_system") val paymentSystem: String,
    @Json(name = "card_type") val cardType: String? = null,
    @Json(name = "number") val number: String? = null,
    @Json(name = "has_card_setup") val hasCardSetup: Boolean? = null,
    @Json(name = "venmo_username") val venmoUsername: String? = null
)
