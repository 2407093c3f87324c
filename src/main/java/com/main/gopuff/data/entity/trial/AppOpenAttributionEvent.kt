package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonClass

/**
 * AppsFlyer's app-open attribution data, posted on the event bus.
 */
@JsonClass(generateAdapter = true)
data class AppOpenAttributionEvent(val conversionData: MutableMap<String, String>)
