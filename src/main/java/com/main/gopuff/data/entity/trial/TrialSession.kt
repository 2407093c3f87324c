package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null.
 */
@JsonClass(generateAdapter = true)
data class TrialSession(
  @Json(name = "eldenix_session_v1") @JvmField val eldenixSession: String? = null,
  @Json(name = "expiration_date") val expirationDate: String? = null,
  @Json(name = "namespace") val namespace: String? = null,
  @Json(name = "endpoint") val endpoint: String? = null,
)
