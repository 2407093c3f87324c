/*
 * Sign-in request body with an optional phone number and a required verification code, under
 * snake_case JSON keys.
 */
package com.main.gopuff.data.entity.request.user

import app.data.mapping.JsonFieldName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonFieldName("session")
@JsonClass(generateAdapter = true)
class SignInParams(

    @Json(name = "phone_number") var phoneNumber: String?,
    @Json(name = "verification_code") var code: String
)
