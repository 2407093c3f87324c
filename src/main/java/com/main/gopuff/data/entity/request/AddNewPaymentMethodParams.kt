/*
 * Request body of the form {"payment_method": {"nonce": ..., "device_data": ...}}. Being data
 * classes, both types compare equal when these strings match.
 */
package com.main.gopuff.data.entity.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddNewPaymentMethodParams(
    @Json(name = "payment_method")val paymentMethod: PaymentMethod) {

    @JsonClass(generateAdapter = true)
    data class PaymentMethod(
        @Json(name="nonce") var nonce: String,
        @Json(name="device_data") var deviceData: String
    )
}
