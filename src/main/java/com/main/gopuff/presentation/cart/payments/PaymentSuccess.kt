/*
 * Holds a payment system name and a method nonce as non-null strings, plus device data and a
 * purchase type, which may be null.
 */
package com.main.gopuff.presentation.cart.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSuccess(
    @Json(name = "payment_system") val paymentSystem: String,
    @Json(name = "payment_method_nonce") val paymentMethodNonce: String,
    @Json(name = "device_data") val deviceData: String?,
    @Json(name = "purchase_type") val purchaseType: String?,
)
