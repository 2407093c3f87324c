/*
 * Request body that pairs a required string id with a gopuff object carrying a single required
 * numeric payment_id.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCreditCardParams(
  @Json(name = "id") var id: String,
  @Json(name = "gopuff") @JvmField var params: Params
) {
  @JsonClass(generateAdapter = true)
  data class Params(
    @Json(name = "payment_id") @JvmField var paymentId: Long
  )
}
