/*
 * Wraps the payment_systems JSON array, which is required and must not be null.
 */
package com.main.gopuff.presentation.cart.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSystems(
    @Json(name = "payment_systems") val paymentSystems: List<PaymentSystem>
)
