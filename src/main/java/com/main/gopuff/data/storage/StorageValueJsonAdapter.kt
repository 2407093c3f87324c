/*
 * Reads and writes StorageValue<T> as JSON, using a string adapter for key and an adapter for T
 * chosen from the type argument passed at construction. Both fields are required and have no
 * defaults, so fromJson builds the object directly. It throws if either field is missing or null,
 * and unknown keys are skipped.
 */
package com.main.gopuff.data.storage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * types holds the type arguments of the requested StorageValue type; only the first, standing for
 * T, is used.
 */
class StorageValueJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<StorageValue<T>>() {

    /** ### OPTIONS OF THE ADAPTER ### */
    private val options: JsonReader.Options =
            JsonReader.Options.of("key", "value")

    /** ### ADAPTERS ### */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "key")

    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(
            types[0],
            emptySet(),
            "value")

    override fun fromJson(reader: JsonReader): StorageValue<T> {
        var key: String? = null
        var value: T? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // key      --> kotlin.String
                0 -> {
                    key = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("key", "key", reader)
                }

                // value    --> T
                1 -> {
                    // A JSON null is rejected even when T itself is a nullable type, so value is
                    // never null in a decoded object.
                    value = tNullableAnyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("value_", "value", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return StorageValue<T>(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                value = value ?: throw Util.missingProperty("value_", "value", reader))
    }

    override fun toJson(writer: JsonWriter, value: StorageValue<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        // Writes value with the same T adapter used for reading, so a round trip uses one
        // encoding.
        tNullableAnyAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StorageValue)"
}
