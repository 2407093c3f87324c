/*
 * Converts a PaymentSuccess to and from a JSON object with the keys payment_system,
 * payment_method_nonce, device_data and purchase_type. fromJson stores each known key in a local
 * variable and skips every other key. It builds the object only after the closing brace, so a
 * missing key is found only once the whole object has been read. toJson writes the same four keys
 * in a fixed order.
 */
package com.main.gopuff.presentation.cart.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentSuccess>() {
    /**
     * selectName returns a key's position in this list, so the cases 0 to 3 in fromJson must keep
     * the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_system", "payment_method_nonce", "device_data", "purchase_type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentSystem")
    /**
     * This asks for the same String type as stringAdapter. Only the Kotlin type differs, and it
     * lets the two optional fields hold a JSON null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deviceData")

    override fun fromJson(reader: JsonReader): PaymentSuccess {
        var paymentSystem: String? = null
        var paymentMethodNonce: String? = null
        var deviceData: String? = null
        var purchaseType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options. Both the name and its whole value, even
                    // a nested object or array, are consumed, so the reader moves on to the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required key throws at once as an unexpected-null error. A
                // repeated key overwrites the earlier value, so the last one wins.
                0 -> paymentSystem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentSystem", "payment_system", reader)
                1 -> paymentMethodNonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodNonce", "payment_method_nonce", reader)
                2 -> deviceData = nullableStringAdapter.fromJson(reader)
                3 -> purchaseType = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that never appeared is still null here and throws a missing-property
        // error. An absent optional key is passed on as null.
        return PaymentSuccess(
            paymentSystem ?: throw Util.missingProperty("paymentSystem", "payment_system", reader),
            paymentMethodNonce ?: throw Util.missingProperty("paymentMethodNonce", "payment_method_nonce", reader),
            deviceData,
            purchaseType
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentSuccess?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_system")
        stringAdapter.toJson(writer, value.paymentSystem)
        writer.name("payment_method_nonce")
        stringAdapter.toJson(writer, value.paymentMethodNonce)
        writer.name("device_data")
        // With the writer's default settings, a null value here causes its key to be left out of
        // the output.
        nullableStringAdapter.toJson(writer, value.deviceData)
        writer.name("purchase_type")
        nullableStringAdapter.toJson(writer, value.purchaseType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentSuccess)"
}
