/*
 * Trial sign-in request body with an optional auth token and an optional user id, plus a namespace
 * that defaults to a fixed string.
 */
package com.main.gopuff.data.entity.request.user

import app.data.mapping.JsonFieldName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonFieldName("gopuff")
@JsonClass(generateAdapter = true)
class TrialSignInParams(

    @Json(name = "auth_token")
    var authToken: String?,

    @Json(name = "namespace")
    var namespace: String = "gopuff",

    @Json(name = "user_id")
    var userId: String?
)
