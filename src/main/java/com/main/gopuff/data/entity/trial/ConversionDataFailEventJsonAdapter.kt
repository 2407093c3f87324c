/*
 * Converts ConversionDataFailEvent to and from a JSON object with one required string key,
 * errorMessage. fromJson keeps that key's value, skips every other name and its value, and creates
 * the event once the object ends. toJson writes errorMessage back through the same string adapter.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversionDataFailEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversionDataFailEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorMessage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorMessage")

  override fun fromJson(reader: JsonReader): ConversionDataFailEvent {
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // When errorMessage appears twice the later value wins, and a JSON null throws
        // unexpectedNull.
        0 -> errorMessage =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage", "errorMessage",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing errorMessage key leaves the local null, so missingProperty throws here.
    return ConversionDataFailEvent(
        errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "errorMessage", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConversionDataFailEvent?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("errorMessage")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }

  /**
   * The 45-character capacity is the exact result length: 21 prefix characters, 23 for
   * ConversionDataFailEvent and the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ConversionDataFailEvent").append(')') }
}
