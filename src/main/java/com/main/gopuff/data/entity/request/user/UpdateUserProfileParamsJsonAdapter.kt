/*
 * Reads and writes UpdateUserProfileParams as a JSON object with email, first_name and last_name,
 * all nullable. fromJson records in mask0 which keys appeared. It then builds the instance through
 * the cached synthetic defaults constructor, so absent keys take the class defaults. toJson writes
 * all three keys.
 */
package com.main.gopuff.data.entity.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateUserProfileParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserProfileParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "first_name",
      "last_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<UpdateUserProfileParams>? = null

  override fun fromJson(reader: JsonReader): UpdateUserProfileParams? {
    // Bits 0, 1 and 2 stand for email, firstName and lastName; a bit left set makes the
    // constructor use that parameter's default.
    var mask0 = -1
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          // For example, a body with only first_name clears bit 1 alone and leaves mask0 at -3, so
          // email and lastName get their defaults.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A concurrent first call may run the reflective lookup more than once, and each call stores a
    // constructor with the same signature.
    val localConstructor: Constructor<UpdateUserProfileParams> = constructorRef ?:
        UpdateUserProfileParams::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    return localConstructor.newInstance(
        email,
        firstName,
        lastName,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateUserProfileParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    // With a writer that does not serialize nulls, both the name and the value of a null field are
    // left out.
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UpdateUserProfileParams").append(')') }
}
