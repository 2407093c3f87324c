/*
 * Logging settings from JSON: a log level, user ids and an anonymous flag, defaulting to none, an
 * empty list and false.
 */
package com.main.gopuff.data.entity

import app.logging.LogLevel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoggingConfig(
    @Json(name = "log_level") var logLevel: LogLevel = LogLevel.none,
    @Json(name = "user_ids") var userIds: List<String> = emptyList(),
    @Json(name = "include_anonymous") var includeAnonymous: Boolean = false
)
