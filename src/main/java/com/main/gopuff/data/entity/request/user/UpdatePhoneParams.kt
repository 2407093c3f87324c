/*
 * Request body carrying a phone number and its verification code, both required and never null.
 */
package com.main.gopuff.data.entity.request.user

import app.data.mapping.JsonFieldName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonFieldName("user")
@JsonClass(generateAdapter = true)
class UpdatePhoneParams(
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "verification_code") val code: String
)
