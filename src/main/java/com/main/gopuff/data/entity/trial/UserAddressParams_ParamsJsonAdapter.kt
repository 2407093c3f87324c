/*
 * Converts UserAddressParams.Params to and from a JSON object holding one required address_id
 * number, reading and writing it through Moshi's non-null Long adapter. Unknown keys are skipped.
 * The value is required on read, so a null or absent address_id raises an error instead of
 * producing an object.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE
 */
class UserAddressParams_ParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserAddressParams.Params>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "addressId")

  override fun toString(): String = "GeneratedJsonAdapter(UserAddressParams.Params)"

  override fun fromJson(reader: JsonReader): UserAddressParams.Params? {
    // Held as a nullable Long only so that a missing key can be detected after the loop; the built
    // Params always receives a value.
    var addressId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> addressId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressId",
            "address_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserAddressParams.Params(
        addressId = addressId ?: throw Util.missingProperty("addressId", "address_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserAddressParams.Params?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_id")
    longAdapter.toJson(writer, value.addressId)
    writer.endObject()
  }
}
