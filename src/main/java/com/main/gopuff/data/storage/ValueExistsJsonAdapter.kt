/*
 * Reads and writes ValueExists as JSON, mapping the Kotlin property boolean to the JSON key
 * exists. fromJson decodes keys in any order through the indices of options and skips unknown
 * keys. It throws when key or exists is missing or null. toJson writes both keys in a fixed order
 * and refuses a null object.
 */
package com.main.gopuff.data.storage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValueExistsJsonAdapter(moshi: Moshi) : JsonAdapter<ValueExists>() {

    /** ### OPTIONS OF THE ADAPTER ### */
    private val options: JsonReader.Options =
            JsonReader.Options.of("key", "exists")

    /** ### ADAPTERS ### */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "key")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "boolean")

    override fun fromJson(reader: JsonReader): ValueExists {
        var key: String? = null
        // Named after the JSON key rather than the property; it stays null until an exists entry
        // is read, which lets a missing key be detected at construction.
        var exists: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // key              --> kotlin.String
                0 -> {
                    key = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("key", "key", reader)
                }

                // exists     --> kotlin.Boolean
                1 -> {
                    // Errors report the Kotlin name boolean together with the JSON name exists, so
                    // messages point at both.
                    exists = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("boolean", "exists", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"key":"k","extra":1} skips extra and then throws missingProperty because
        // exists was never read.
        return ValueExists(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                boolean = exists ?: throw Util.missingProperty("boolean", "exists", reader))
    }

    override fun toJson(writer: JsonWriter, value: ValueExists?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("exists")
        booleanAdapter.toJson(writer, value.boolean)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ValueExists)"
}
