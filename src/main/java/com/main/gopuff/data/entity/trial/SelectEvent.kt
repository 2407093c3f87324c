/*
 * Moshi-mapped event pairing a required PageTarget type with optional ids, payment data and a
 * reason, where only save_in_vault has a default, false.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.PageTarget
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * type is the one non-null property without a default, so JSON must supply it.
 */
@JsonClass(generateAdapter = true)
data class SelectEvent(
    @Json(name = "type") var type: PageTarget,
    @Json(name = "address_id") var addressId: Long?,
    @Json(name = "payment_id") var paymentId: Long?,
    @Json(name = "product_id") var productId: Long?,
    @Json(name = "payment_system") var paymentSystem: String?,
    @Json(name = "payment_info") var paymentInfo: PaymentInfo?,
    @Json(name = "save_in_vault") var saveInVault: Boolean = false,
    @Json(name = "reason") var reason: String?,
)
