/*
 * Pairs an address id with a payment id, stored under the JSON keys address_id and payment_id.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MixUserInfo(
    @Json(name = "address_id") @JvmField val addressId: Long,
    @Json(name = "payment_id") @JvmField val paymentId: Long
) {
}
