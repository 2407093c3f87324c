/*
 * Converts SignInResponse to and from JSON using the keys expiration_date, auth_token and user.
 * The class has a no-argument constructor and mutable properties. So fromJson reads values into
 * locals, then creates the object and assigns only the properties whose keys appeared. toJson
 * writes all three keys.
 */
package com.main.gopuff.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignInResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignInResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expiration_date", "auth_token", 
      "user")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
      kotlin.collections.emptySet(), "expirationDate")

  private val nullableUserProfileEntityAdapter: JsonAdapter<UserProfileEntity?> =
      moshi.adapter(UserProfileEntity::class.java, kotlin.collections.emptySet(), "user")

  override fun fromJson(reader: JsonReader): SignInResponse {
    reader.beginObject()
    var expirationDate: String? = null
    var token: String? = null
    var user: UserProfileEntity? = null
    // Each flag records whether its key appeared. An explicit JSON null overwrites the property,
    // while a missing key keeps the value set by the property's initializer.
    var expirationDateSet = false
    var tokenSet = false
    var userSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          expirationDate = nullableStringAdapter.fromJson(reader)
          expirationDateSet = true
        }
        1 -> {
          token = nullableStringAdapter.fromJson(reader)
          tokenSet = true
        }
        2 -> {
          // Parsing the user object is left to the adapter Moshi supplies for UserProfileEntity. A
          // JSON null yields null.
          user = nullableUserProfileEntityAdapter.fromJson(reader)
          userSet = true
        }
      }
    }
    reader.endObject()
    return SignInResponse().apply {
      this.expirationDate = if (expirationDateSet) expirationDate else this.expirationDate
      this.token = if (tokenSet) token else this.token
      this.user = if (userSet) user else this.user
    }
  }

  /**
   * The writer's serializeNulls setting decides whether null fields are emitted or omitted.
   */
  override fun toJson(writer: JsonWriter, value: SignInResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expiration_date")
    nullableStringAdapter.toJson(writer, value.expirationDate)
    writer.name("auth_token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.name("user")
    nullableUserProfileEntityAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(SignInResponse)") }
}
