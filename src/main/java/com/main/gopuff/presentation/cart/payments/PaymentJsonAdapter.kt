/*
 * Converts Payment to and from a JSON object with keys nonce and type, and both values are
 * strings. One String adapter serves both fields. Reading takes the keys in any order and ignores
 * unknown ones. A null or missing nonce or type throws, so every Payment returned has both values.
 */
package com.main.gopuff.presentation.cart.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nonce", "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nonce")

    override fun fromJson(reader: JsonReader): Payment {
        var nonce: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is nonce and index 1 is type, matching the order given to Options.of.
            when (reader.selectName(options)) {
                0 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "nonce", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Payment(
            if (nonce == null) throw Util.missingProperty("nonce", "nonce", reader) else nonce,
            if (type == null) throw Util.missingProperty("type", "type", reader) else type
        )
    }

    override fun toJson(writer: JsonWriter, value: Payment?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Writes nonce before type, whatever order they were read in.
        writer.beginObject()
        writer.name("nonce")
        stringAdapter.toJson(writer, value.nonce)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * Returns the fixed label GeneratedJsonAdapter(Payment); the argument to buildString only
     * presizes the builder.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(")
        append("Payment")
        append(")")
    }
}
