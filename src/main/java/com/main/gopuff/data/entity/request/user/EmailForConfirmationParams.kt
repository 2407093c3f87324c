/*
 * Request body carrying only the email to verify, serialized under the JSON key email.
 */
package com.main.gopuff.data.entity.request.user

import app.data.mapping.JsonFieldName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonFieldName("verification_code")
@JsonClass(generateAdapter = true)
class EmailForConfirmationParams(

    @Json(name = "email") var email: String
)
