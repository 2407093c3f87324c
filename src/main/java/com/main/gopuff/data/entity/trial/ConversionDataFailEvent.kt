package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonClass

/**
 * AppsFlyer's conversion data failure, posted on the event bus.
 */
@JsonClass(generateAdapter = true)
data class ConversionDataFailEvent(val errorMessage: String)
