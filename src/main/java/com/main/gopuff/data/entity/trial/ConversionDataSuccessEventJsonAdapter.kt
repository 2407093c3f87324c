/*
 * Converts between ConversionDataSuccessEvent and a JSON object with one required key,
 * "conversionData", and hands the map itself to an adapter Moshi builds for Map<String, Any>. When
 * reading, the key may appear in any position and unknown keys are skipped. A null or absent key
 * makes reading fail. Writing always emits exactly that one key.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.io.IOException

/**
 * [JsonAdapter] for [ConversionDataSuccessEvent].
 */
class ConversionDataSuccessEventJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ConversionDataSuccessEvent>() {

    /**
     * selectName returns 0 for "conversionData" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversionData")

    private val conversionDataAdapter: JsonAdapter<MutableMap<String, Any>> = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "conversionData")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConversionDataSuccessEvent {
        reader.beginObject()
        // This stays null until the key is read, so the check after endObject can tell an absent
        // key from a present one. A repeated key overwrites the earlier map.
        var conversionData: MutableMap<String, Any>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    conversionData = conversionDataAdapter.fromJson(reader)
                    if (conversionData == null) {
                        throw Util.unexpectedNull("conversionData", "conversionData", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (conversionData == null) {
            throw Util.missingProperty("conversionData", "conversionData", reader)
        }
        return ConversionDataSuccessEvent(conversionData)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ConversionDataSuccessEvent?) {
        // A null event is refused here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversionData")
        conversionDataAdapter.toJson(writer, value.conversionData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConversionDataSuccessEvent)"
}
