/*
 * Reads any JSON object into a new EldenixLoadingEvent by skipping every key, and writes an
 * instance as {}; fromJson never returns null, although the adapter's type parameter is nullable.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class EldenixLoadingEventJsonAdapter(moshi: Moshi) : JsonAdapter<EldenixLoadingEvent?>() {
    /**
     * 37 is only a starting capacity for the builder, which grows if the text is longer.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("EldenixLoadingEvent")
        append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EldenixLoadingEvent {
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.selectName(options) == -1) {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return EldenixLoadingEvent()
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: EldenixLoadingEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
    /**
     * Declared after the methods but set when the adapter is constructed, so it is ready before
     * fromJson can be called.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()
}
