package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonClass

/**
 * AppsFlyer's attribution failure, posted on the event bus.
 */
@JsonClass(generateAdapter = true)
data class AttributionFailureEvent(val errorMessage: String)
