/*
 * Converts PaymentFailure to and from a JSON object with keys code and message. fromJson collects
 * values into nullable locals while it scans the keys in any order and skips names it does not
 * know. It then builds the object and throws if either key was absent. An explicit null for either
 * key throws at once. toJson writes code first, then message.
 */
package com.main.gopuff.presentation.cart.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentFailureJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentFailure>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): PaymentFailure {
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        // Duplicate keys keep the last value: {"code":1,"code":7,"message":"x"} gives code 7.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Both the name and the value are skipped, because selectName does not consume
                    // a name it cannot match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentFailure(
            if (code == null) throw Util.missingProperty("code", "code", reader) else code,
            if (message == null) throw Util.missingProperty("message", "message", reader) else message
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentFailure?) {
        // A null value throws NullPointerException; wrapping the adapter in nullSafe() makes null
        // write as JSON null.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("PaymentFailure")
        append(")")
    }
}
