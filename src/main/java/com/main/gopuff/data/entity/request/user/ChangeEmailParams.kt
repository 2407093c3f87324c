/*
 * Request body pairing a new email with its verification code; both are required non-null strings
 * under snake_case JSON keys.
 */
package com.main.gopuff.data.entity.request.user

import app.data.mapping.JsonFieldName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonFieldName("user")
@JsonClass(generateAdapter = true)
class ChangeEmailParams(

    @Json(name = "email")
    var email: String,

    @Json(name = "verification_code")
    var code: String
)
