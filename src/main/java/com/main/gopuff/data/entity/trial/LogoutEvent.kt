package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonClass

/**
 * The web shop's logout message.
 */
@JsonClass(generateAdapter = true)
class LogoutEvent
