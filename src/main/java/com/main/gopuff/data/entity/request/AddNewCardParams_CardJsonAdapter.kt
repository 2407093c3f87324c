/*
 * Reads and writes the Card of AddNewCardParams as JSON with the keys "nonce" and "device_data".
 * One string adapter from Moshi serves both fields. fromJson collects them in nullable locals and
 * builds the Card only after the object closes.
 */
package com.main.gopuff.data.entity.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddNewCardParams_CardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddNewCardParams.Card>() {
  /**
   * Option indices follow this order: 0 is nonce and 1 is device_data, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nonce", "device_data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nonce")

  override fun fromJson(reader: JsonReader): AddNewCardParams.Card {
    var nonce: String? = null
    var deviceData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "nonce",
          reader)
      1 -> deviceData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceData",
          "device_data", reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // Both keys are required. For example, {"nonce": "x"} fails here with missingProperty naming
    // deviceData and its JSON name device_data.
    return AddNewCardParams.Card(
        nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
        deviceData = deviceData ?: throw Util.missingProperty("deviceData", "device_data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddNewCardParams.Card?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written as nonce then device_data, whatever order they were read in.
    writer.beginObject()
    writer.name("nonce")
    stringAdapter.toJson(writer, value.nonce)
    writer.name("device_data")
    stringAdapter.toJson(writer, value.deviceData)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AddNewCardParams.Card").append(')') }
}
