/*
 * Reads and writes ReferralMessage as a JSON object holding one required string under the key
 * message. fromJson skips every other key, keeps the last value if message repeats, and throws
 * when message is null or absent. toJson refuses a null value instead of writing JSON null.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReferralMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "message")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ReferralMessage")
        append(')')
    }

    /**
     * For {"message":"hi","extra":1}, selectName returns 0 for message and -1 for extra, whose
     * name and value are skipped, giving ReferralMessage("hi").
     */
    override fun fromJson(reader: JsonReader): ReferralMessage {
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ReferralMessage(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

}
