/*
 * Maps LoadEvent to and from a JSON object whose single required key "type" holds a CategoryEvent,
 * read and written by the adapter Moshi supplies for that type. Unknown keys are skipped. A null
 * or missing "type" raises a Moshi error instead of producing an event.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.CategoryEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * [JsonAdapter] for [LoadEvent].
 */
class LoadEventJsonAdapter(moshi: Moshi) : JsonAdapter<LoadEvent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val loadEventTypeAdapter: JsonAdapter<CategoryEvent> = moshi.adapter(
            CategoryEvent::class.java, emptySet(), "type")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LoadEvent {
        reader.beginObject()
        // If this is still null after the loop, the key never appeared, because a null value was
        // already rejected when it was read.
        var type: CategoryEvent? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = loadEventTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including any nested objects or arrays,
                    // must be consumed so the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        return LoadEvent(type = type)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LoadEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        loadEventTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoadEvent)"
}
