/*
 * Converts UserCreditCardParams.Params to and from a JSON object with one required "payment_id"
 * number, which maps to the paymentId Long. Unknown keys are skipped while reading, and toJson
 * always writes exactly that one key.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCreditCardParams_ParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserCreditCardParams.Params>() {

    private val options = JsonReader.Options.of("payment_id")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "paymentId")

    override fun toString() = "GeneratedJsonAdapter(UserCreditCardParams.Params)"

    override fun fromJson(reader: JsonReader): UserCreditCardParams.Params {
        var paymentId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentId", "payment_id", reader
                )
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object without a payment_id key, such as {} or {"other": 1}, gets here with paymentId
        // still null and fails through missingProperty.
        return UserCreditCardParams.Params(
            paymentId = paymentId ?: throw Util.missingProperty(
                "paymentId", "payment_id", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: UserCreditCardParams.Params?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("payment_id")
        longAdapter.toJson(writer, value.paymentId)

        writer.endObject()
    }
}
