/*
 * Holds one message string, read from and written to JSON key message.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralMessage(
    @Json(name = "message")
    @JvmField val message: String,
)
