/*
 * Reads and writes the JSON object that wraps the list of payment systems. Its single key holds an
 * array, and Moshi passes each element to the PaymentSystem adapter it resolves, so each element
 * follows that adapter's rules for required keys and defaults. This wrapper only checks that the
 * key is present and not null.
 */
package com.main.gopuff.presentation.cart.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class PaymentSystemsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentSystems>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_systems")
    /**
     * MutableList::class.java is java.util.List, so this asks Moshi for its collection adapter for
     * List<PaymentSystem>. An empty array gives an empty list, which passes both null checks.
     */
    private val listOfPaymentSystemAdapter: JsonAdapter<List<PaymentSystem>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, PaymentSystem::class.java),
        emptySet(),
        "paymentSystems"
    )

    override fun fromJson(reader: JsonReader): PaymentSystems {
        var paymentSystems: List<PaymentSystem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> paymentSystems = listOfPaymentSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentSystems", "payment_systems", reader)
            }
        }
        reader.endObject()
        // A missing payment_systems key throws only after the whole object has been read. Unknown
        // keys next to it are skipped.
        return PaymentSystems(paymentSystems ?: throw Util.missingProperty("paymentSystems", "payment_systems", reader))
    }

    override fun toJson(writer: JsonWriter, value: PaymentSystems?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_systems")
        listOfPaymentSystemAdapter.toJson(writer, value.paymentSystems)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentSystems)"
}
