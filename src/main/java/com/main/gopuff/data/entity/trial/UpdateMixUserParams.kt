/*
 * Optional address and payment ids, each null by default, serialised under address_id and
 * payment_id.
 */
package com.main.gopuff.data.entity.trial

import app.data.mapping.JsonFieldName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonFieldName("gopuff")
@JsonClass(generateAdapter = true)
data class UpdateMixUserParams(
  @Json(name = "address_id") var addressId: Long? = null,
  @Json(name = "payment_id") var paymentId: Long? = null
)
