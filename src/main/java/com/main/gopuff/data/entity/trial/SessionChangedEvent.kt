/*
 * Event whose only flag, forceReload, defaults to true when it is not given.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionChangedEvent(var forceReload: Boolean = true)
