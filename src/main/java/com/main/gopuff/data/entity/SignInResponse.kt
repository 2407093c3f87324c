/*
 * Holds the sign-in reply: auth token, expiration date text and user profile, all nullable and
 * mutable, filled by its Moshi adapter.
 */
package com.main.gopuff.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SignInResponse {
  @Json(name = "auth_token")
  @JvmField var token: String? = null
  @Json(name = "expiration_date")
  var expirationDate: String? = null
  @Json(name = "user")
  @JvmField var user: UserProfileEntity? = null
}
