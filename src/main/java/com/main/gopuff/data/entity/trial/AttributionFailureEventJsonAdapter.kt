/*
 * Converts AttributionFailureEvent to and from a JSON object with one required string key,
 * errorMessage. fromJson keeps the value of that key, skips any other name together with its
 * value, and builds the event after the object closes. toJson writes errorMessage back through the
 * same string adapter.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttributionFailureEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributionFailureEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorMessage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorMessage")

  override fun fromJson(reader: JsonReader): AttributionFailureEvent {
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated errorMessage key replaces the earlier value, and an explicit null throws
        // unexpectedNull rather than being kept.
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
    // An object without errorMessage reaches here with a null local and throws missingProperty.
    return AttributionFailureEvent(
        errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "errorMessage", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributionFailureEvent?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("errorMessage")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }

  /**
   * The builder capacity matches the result exactly: 21 characters for the prefix and opening
   * parenthesis, 23 for AttributionFailureEvent and 1 for the closing parenthesis, 45 in all.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AttributionFailureEvent").append(')') }
}
