/*
 * Request body holding the phone number to verify, serialized under the JSON key phone_number.
 */
package com.main.gopuff.data.entity.request.user

import app.data.mapping.JsonFieldName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonFieldName("verification_code")
@JsonClass(generateAdapter = true)
class PhoneNumberForConfirmationParams(

    @Json(name = "phone_number") var phoneNumber: String
)
