/*
 * Moshi-mapped event holding an optional BridgeAction message, defaulting to null, and a nullable
 * string code.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.BridgeAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectContactsEvent(
    @Json(name = "message") var message: BridgeAction? = null,
    @Json(name = "code") var code: String?
)
