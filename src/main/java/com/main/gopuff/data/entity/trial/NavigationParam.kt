/*
 * Wraps one required Attribution, stored under the JSON key attribution.
 */
package com.main.gopuff.data.entity.trial

import com.main.gopuff.presentation.attribution.Attribution
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationParam(
    @Json(name = "attribution") val attribution: Attribution
) {
}
