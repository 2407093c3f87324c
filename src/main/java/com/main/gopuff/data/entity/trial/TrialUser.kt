/*
 * Holds a single required user id, read from and written to the JSON key "id".
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrialUser(
  @Json(name = "id") @JvmField var id: String
)
