/*
 * Pairs a required action with an optional message that defaults to null when its JSON key is
 * absent.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.PrivacyAction as CcpaAction
import app.bridge.BridgeAction as MessageType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CcpaEvent(
    @Json(name = "message") val message: MessageType? = null,
    @Json(name = "action") val action: CcpaAction
)
