package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Log in event carrying the session tokens.
 */
@JsonClass(generateAdapter = true)
data class LogInEvent(
    @Json(name = "session_token") val sessionToken: String,
    @Json(name = "eldenix_session_token") val eldenixSessionToken: String,
    @Json(name = "force_reload") val forceReload: Boolean
)
