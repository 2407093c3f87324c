package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonClass

/**
 * AppsFlyer's conversion data, posted on the event bus.
 */
@JsonClass(generateAdapter = true)
data class ConversionDataSuccessEvent(val conversionData: MutableMap<String, Any>)
