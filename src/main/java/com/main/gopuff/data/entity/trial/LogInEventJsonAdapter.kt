/*
 * Converts LogInEvent to and from a JSON object with three required keys: session_token,
 * eldenix_session_token and force_reload. fromJson stores each value in a local as its key
 * arrives, so keys can come in any order. It builds the event only after the object closes, so a
 * missing key is reported after the whole object has been read. Both tokens go through one shared
 * String adapter and the flag through a Boolean adapter, and both adapters are obtained from Moshi
 * at construction.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class LogInEventJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<LogInEvent?>() {
    /**
     * The order of these names sets the indices matched in fromJson: 0 is session_token, 1 is
     * eldenix_session_token and 2 is force_reload.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("session_token", "eldenix_session_token", "force_reload")
    /**
     * Reused for both token fields, since they share the same type and annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionToken")
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "forceReload")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("LogInEvent")
        append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LogInEvent {
        var sessionToken: String? = null
        var eldenixSessionToken: String? = null
        var forceReload: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated known key overwrites the earlier value, so
            // the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, which is a different error
                // from an absent key, reported below through missingProperty.
                0 -> sessionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sessionToken",
                    "session_token",
                    reader
                )
                1 -> eldenixSessionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eldenixSessionToken",
                    "eldenix_session_token",
                    reader
                )
                2 -> forceReload = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "forceReload",
                    "force_reload",
                    reader
                )
            }
        }
        reader.endObject()
        // Example: {"session_token":"a","force_reload":true} passes the loop but throws here for
        // eldenix_session_token, naming both its Kotlin name and its JSON name.
        return LogInEvent(
            sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "session_token", reader),
            eldenixSessionToken = eldenixSessionToken ?: throw Util.missingProperty(
                "eldenixSessionToken",
                "eldenix_session_token",
                reader
            ),
            forceReload = forceReload ?: throw Util.missingProperty("forceReload", "force_reload", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LogInEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in this fixed order, whatever order they were read in.
        writer.name("session_token")
        stringAdapter.toJson(writer, value.sessionToken)
        writer.name("eldenix_session_token")
        stringAdapter.toJson(writer, value.eldenixSessionToken)
        writer.name("force_reload")
        booleanAdapter.toJson(writer, value.forceReload)
        writer.endObject()
    }
}
