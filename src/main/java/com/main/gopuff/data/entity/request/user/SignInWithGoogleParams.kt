/*
 * Sign-in request body holding one required authorization code under the JSON key auth_code.
 */
package com.main.gopuff.data.entity.request.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SignInWithGoogleParams(

    @Json(name = "auth_code")
    var authCode: String
)
