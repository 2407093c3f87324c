package com.main.gopuff.data.entity.trial

import app.bridge.BridgeAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents data structure of `log` event.
 */
@JsonClass(generateAdapter = true)
data class LogEvent(
        @Json(name = "message") val message: BridgeAction? = null,
        // optional fields
        @Json(name = "log_message") val logMessage: String?
)
