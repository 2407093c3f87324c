/*
 * Event payload with required address_id and payment_id numbers and a subscription_updated flag
 * that defaults to false when absent.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoEvent(
    @Json(name = "address_id") var addressId: Long,
    @Json(name = "payment_id") var paymentId: Long,
    @Json(name = "subscription_updated") var subscriptionUpdated: Boolean = false,
)
