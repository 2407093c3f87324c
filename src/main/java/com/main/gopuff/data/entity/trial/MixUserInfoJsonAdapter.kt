/*
 * Reads and writes MixUserInfo as a JSON object with two required integer keys, address_id and
 * payment_id. During the read, values are held in nullable locals so that an absent key can be
 * told apart from a present one. The object is built only after endObject has consumed the closing
 * brace. One Long adapter handles both fields when reading and when writing.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class MixUserInfoJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<MixUserInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address_id", "payment_id")
    /**
     * Asking for the primitive type gives Moshi's built-in long adapter, which both id fields
     * share.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "addressId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MixUserInfo {
        var addressId: Long? = null
        var paymentId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is address_id and index 1 is payment_id, following the order given to
            // Options.of.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> addressId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "addressId",
                    "address_id",
                    reader
                )
                1 -> paymentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentId",
                    "payment_id",
                    reader
                )
            }
        }
        reader.endObject()
        // Example: {"address_id":5} sets addressId to 5 and leaves paymentId null, so
        // missingProperty is thrown here for payment_id.
        return MixUserInfo(
            addressId = addressId ?: throw Util.missingProperty("addressId", "address_id", reader),
            paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: MixUserInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_id")
        longAdapter.toJson(writer, value.addressId)
        writer.name("payment_id")
        longAdapter.toJson(writer, value.paymentId)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("MixUserInfo")
        append(')')
    }
}
