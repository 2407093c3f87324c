/*
 * Request body with optional email, first name and last name, each defaulting to null, so any
 * subset can be given.
 */
package com.main.gopuff.data.entity.request.user

import app.data.mapping.JsonFieldName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonFieldName(value = "user")
@JsonClass(generateAdapter = true)
class UpdateUserProfileParams(
        @Json(name = "email") val email: String? = null,
        @Json(name = "first_name") val firstName: String? = null,
        @Json(name = "last_name") val lastName: String? = null
)
