/*
 * Converts AppOpenAttributionEvent to and from a JSON object whose only known key, conversionData,
 * holds a map of strings to strings. fromJson matches each name against options, hands the
 * conversionData value to a map adapter taken from the Moshi instance at construction, and skips
 * every other name with its value. toJson writes that single key back through the same map
 * adapter.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppOpenAttributionEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppOpenAttributionEvent>() {
  /**
   * selectName returns 0 when the next name is conversionData and -1 for any other name, which
   * drives the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversionData")

  private val mutableMapOfStringStringAdapter: JsonAdapter<MutableMap<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "conversionData")

  override fun fromJson(reader: JsonReader): AppOpenAttributionEvent {
    var conversionData: MutableMap<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated conversionData key overwrites the earlier map, while an explicit JSON null
        // throws unexpectedNull instead of being stored.
        0 -> conversionData =
            mutableMapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversionData", "conversionData",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, conversionData is still null here and missingProperty throws, so
    // a returned event always has a map, possibly empty.
    return AppOpenAttributionEvent(
        conversionData = conversionData ?: throw Util.missingProperty("conversionData",
        "conversionData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AppOpenAttributionEvent?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("conversionData")
    mutableMapOfStringStringAdapter.toJson(writer, value.conversionData)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AppOpenAttributionEvent").append(')') }
}
