/*
 * Sign-in request body carrying one required token string, serialized under a snake_case token
 * key.
 */
package com.main.gopuff.data.entity.request.user

import app.data.mapping.JsonFieldName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonFieldName("session")
@JsonClass(generateAdapter = true)
class SignInWithFacebookParams(

    @Json(name = "facebook_token")
    var facebookToken: String
)
