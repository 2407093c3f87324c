/*
 * Converts UserAddressParams to and from JSON by reading "id" as a string and handing the "gopuff"
 * object to the nested Params adapter obtained from Moshi. Both keys are required, so fromJson
 * fails on an explicit null or a missing key. toJson always writes both, with id first.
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
class UserAddressParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserAddressParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "gopuff")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Resolved through the Moshi instance, so the nested object is parsed and written by whichever
   * adapter Moshi holds for Params.
   */
  private val paramsAdapter: JsonAdapter<UserAddressParams.Params> =
      moshi.adapter(UserAddressParams.Params::class.java, emptySet(), "params")

  override fun toString(): String = "GeneratedJsonAdapter(UserAddressParams)"

  override fun fromJson(reader: JsonReader): UserAddressParams? {
    var id: String? = null
    var params: UserAddressParams.Params? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params",
            "gopuff", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after the whole object has been consumed. If both keys are missing,
    // the id error is raised because id is checked first.
    return UserAddressParams(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        params = params ?: throw Util.missingProperty("params", "gopuff", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserAddressParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("gopuff")
    paramsAdapter.toJson(writer, value.params)
    writer.endObject()
  }
}
