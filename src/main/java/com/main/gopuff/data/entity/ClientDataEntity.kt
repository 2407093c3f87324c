/*
 * Models one required string under the JSON key appsflyer_id; it has no default.
 */
package com.main.gopuff.data.entity

import app.data.mapping.JsonFieldName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonFieldName("client_data")
@JsonClass(generateAdapter = true)
data class ClientDataEntity(
    @Json(name = "appsflyer_id") var appsflyerId: String
)
