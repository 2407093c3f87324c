/*
 * Reads and writes UpdatePhoneParams as a JSON object with phone_number and verification_code,
 * both required strings. fromJson collects the two values in any order, skips unknown keys and
 * calls the constructor directly once the object ends. toJson writes both keys.
 */
package com.main.gopuff.data.entity.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePhoneParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePhoneParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number",
      "verification_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  override fun fromJson(reader: JsonReader): UpdatePhoneParams? {
    var phoneNumber: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here with unexpectedNull, while a key that never
        // appears is caught after the loop with missingProperty.
        0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phone_number", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
            "verification_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, and a repeated key keeps its last value because each
    // read overwrites the local.
    return UpdatePhoneParams(
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
                reader),
            code = code ?: throw Util.missingProperty("code", "verification_code",
                reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: UpdatePhoneParams?) {
    // A null input is refused rather than written as JSON null; wrapping the adapter with
    // nullSafe() allows it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("verification_code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UpdatePhoneParams").
      append(')') }
}
