/*
 * Maps EldenixAuthorizedEvent to and from JSON with Moshi by reading through a whole object and
 * keeping none of it, and by writing an empty object.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * EldenixAuthorizedEvent has no fields. Any JSON object parses to a new instance, and writing
 * produces {}. This adapter's type is non-null.
 */
class EldenixAuthorizedEventJsonAdapter(moshi: Moshi) : JsonAdapter<EldenixAuthorizedEvent>() {
    /**
     * Built with no names, so selectName returns -1 for every key and fromJson takes the skip
     * branch each time.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("EldenixAuthorizedEvent")
        append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EldenixAuthorizedEvent {
        reader.beginObject()
        while (reader.hasNext()) {
            // Calling skipName and then skipValue moves the reader past one whole pair, including
            // any nested object or array held in the value.
            if (reader.selectName(options) == -1) {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return EldenixAuthorizedEvent()
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: EldenixAuthorizedEvent?) {
        // Null is refused here rather than written as JSON null; wrapping the adapter with
        // nullSafe handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
