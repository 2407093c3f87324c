package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonClass

/**
 * Posted once the web shop's session is authorized.
 */
@JsonClass(generateAdapter = true)
class EldenixAuthorizedEvent
