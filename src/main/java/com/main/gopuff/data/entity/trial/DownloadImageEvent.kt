package com.main.gopuff.data.entity.trial

import app.bridge.BridgeAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Event asking to download the image at [url].
 */
@JsonClass(generateAdapter = true)
data class DownloadImageEvent(
    @Json(name = "message") val message: BridgeAction? = null,
    @Json(name = "url") val url: String,
    @Json(name = "share") val share: Boolean
)
