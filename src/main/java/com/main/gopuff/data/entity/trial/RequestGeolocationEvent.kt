/*
 * Carries a geolocation request: a required prompt flag, a nullable background flag and an
 * optional BridgeAction message that defaults to null.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.BridgeAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestGeolocationEvent(
        @Json(name = "message")
        var message: BridgeAction? = null,

        @Json(name = "prompt")
        var showPrompt: Boolean,

        @Json(name = "request_in_background")
        var requestInBackground: Boolean?
)
