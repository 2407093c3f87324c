package com.main.gopuff.data.entity.trial

import app.bridge.CategoryEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents data structure of `load` event.
 */
@JsonClass(generateAdapter = true)
data class LoadEvent(@Json(name = "type") val type: CategoryEvent)
