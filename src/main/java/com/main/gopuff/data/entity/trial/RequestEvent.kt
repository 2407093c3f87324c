/*
 * Carries a request with a required NativeCapability type, an optional BridgeAction message
 * defaulting to null, and nullable, mutable network and text strings.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.BridgeAction
import app.bridge.NativeCapability
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestEvent(
        @Json(name = "message")
        var message: BridgeAction? = null,

        @Json(name = "type")
        var type: NativeCapability,

        @Json(name = "network")
        var network: String?,

        @Json(name = "text")
        var text: String?
)
