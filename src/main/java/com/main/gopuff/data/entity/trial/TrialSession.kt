package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null; user_id maps to the JSON key expiration_date.
 */
@JsonClass(generateAdapter = true)
data class TrialSession(
  @Json(name = "eldenix_session_v1") val eldenix_session_v1: String? = null,
  @Json(name = "expiration_date") val user_id: String? = null,
  @Json(name = "namespace") val namespace: String? = null,
  @Json(name = "endpoint") val endpoint: String? = null,
)
