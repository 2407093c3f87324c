/*
 * Payment summary mapped to JSON: labeled item amounts, a float total and a purchase type string,
 * all required.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInfo(
        @Json(name = "payment_items")
        var paymentItems: List<PaymentInfoItem>,
        @Json(name = "total")
        @JvmField var total: Float,
        @Json(name = "purchase_type")
        var purchaseType: String
)
