/*
 * Holds an optional token string from the JSON key token, defaulting to null.
 */
package com.main.gopuff.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetClientTokenResponseEntity(
        @Json(name = "token") @JvmField var token: String? = null
)
