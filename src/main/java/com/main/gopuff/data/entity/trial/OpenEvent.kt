package com.main.gopuff.data.entity.trial

import app.bridge.LinkType as OpenType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property type Open type
 * @property url Target url
 * @property title Title
 * @property showNavigation Should show navigation
 */
@JsonClass(generateAdapter = true)
data class OpenEvent(
    @Json(name = "type") val type: OpenType?,
    @Json(name = "url") val url: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "showNavigation") val showNavigation: Boolean?
) {
}
