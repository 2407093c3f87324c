package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonClass

/**
 * Posted when the web shop starts loading.
 */
@JsonClass(generateAdapter = true)
class EldenixLoadingEvent
