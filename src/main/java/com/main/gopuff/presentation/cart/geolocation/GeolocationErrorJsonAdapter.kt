/*
 * Converts GeolocationError to and from a JSON object with keys error_message and error_number.
 * Reading accepts the keys in any order, skips unknown ones, and throws when either key is missing
 * or holds null. Writing emits both keys in a fixed order and refuses a null value.
 */
package com.main.gopuff.presentation.cart.geolocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GeolocationErrorJsonAdapter(moshi: Moshi) : JsonAdapter<GeolocationError>() {
    /**
     * The position in this list is the index selectName returns: 0 for error_message, 1 for
     * error_number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error_message", "error_number")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "errorMessage")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "errorNumber")

    override fun fromJson(reader: JsonReader): GeolocationError {
        var errorMessage: String? = null
        var errorNumber: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names give -1 and are skipped along with their values, so an extra field
            // such as {"error_extra":[1,2]} does not make parsing fail.
            when (reader.selectName(options)) {
                0 -> errorMessage =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage", "error_message", reader)
                1 -> errorNumber =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorNumber", "error_number", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after endObject, so an object that lacks error_number
        // fails with a missing-property error, not an unexpected-null one.
        reader.endObject()
        return GeolocationError(
            if (errorMessage == null) throw Util.missingProperty("errorMessage", "error_message", reader) else errorMessage,
            if (errorNumber == null) throw Util.missingProperty("errorNumber", "error_number", reader) else errorNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: GeolocationError?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("error_message")
        stringAdapter.toJson(writer, value.errorMessage)
        writer.name("error_number")
        intAdapter.toJson(writer, value.errorNumber)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("GeolocationError")
        append(")")
    }
}
