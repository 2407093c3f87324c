/*
 * Maps a message JSON object onto Message and back using one shared array of key names. Its
 * positions line up with the constructor parameters and with the order in which toJson writes.
 */
package com.main.gopuff.data.entity.delivery_zone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Absent keys keep null.
 */
class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    private val names = arrayOf("id", "name", "title", "description")
    private val options: JsonReader.Options = JsonReader.Options.of(*names)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): Message {
        val values = arrayOfNulls<String>(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // selectName returns -1 for a key not in options. Any other result is that key's
            // position in names and is used directly as the slot index, so a repeated key
            // overwrites its slot.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                values[index] = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Slots never filled stay null, so {"title":"Hi"} gives Message(null, null, "Hi", null).
        return Message(values[0], values[1], values[2], values[3])
    }

    override fun toJson(writer: JsonWriter, value: Message?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        listOf(value.id, value.name, value.title, value.description).forEachIndexed { i, text ->
            writer.name(names[i])
            stringAdapter.toJson(writer, text)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Message)"
}
