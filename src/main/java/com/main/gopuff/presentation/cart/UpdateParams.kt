/*
 * Carries an update's type and reason plus payment and address ids, each nullable, mapped by Moshi
 * from snake_case JSON keys.
 */
package com.main.gopuff.presentation.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpdateParams(
    @Json(name = "type")
    val type: String?,
    @Json(name = "payment_id")
    val paymentId: Long?,
    @Json(name = "address_id")
    val addressId: Long?,
    @Json(name = "reason")
    val reason: String?,
)
