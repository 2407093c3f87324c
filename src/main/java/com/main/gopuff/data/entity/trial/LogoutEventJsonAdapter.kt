/*
 * Parses any JSON object into a new LogoutEvent, discarding every key because the options table is
 * empty, and writes an instance as {}.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class LogoutEventJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<LogoutEvent?>() {
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("LogoutEvent")
        append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LogoutEvent {
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means that no name in options matched; with zero names, that is true of every
            // key.
            if (reader.selectName(options) == -1) {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Each call returns a fresh instance, and nothing read from the input reaches it.
        return LogoutEvent()
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LogoutEvent?) {
        // Throws rather than writing null; callers that need null support go through nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
    private val options: JsonReader.Options = JsonReader.Options.of()
}
