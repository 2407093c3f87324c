/*
 * One labeled amount in a payment list, mapped to the JSON keys label and amount.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInfoItem(
        @Json(name = "label")
        var label: String,
        @Json(name = "amount")
        var amount: Float
)
