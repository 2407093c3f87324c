/*
 * Converts OrderEntity to and from JSON with Moshi. fromJson reads id and order_info_webview_link
 * in any order, skips other keys, and records which keys arrived by clearing bits in mask0. Both
 * constructor parameters have defaults, so the synthetic constructor fills an absent id with the
 * empty string and an absent link with null. toJson writes both keys, id first.
 */
package com.main.gopuff.data.entity.order

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderEntityJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<OrderEntity>() {

    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("id", "order_info_webview_link")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "id")
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "orderInfoWebViewLink")

    @Volatile
    private var constructorRef: Constructor<OrderEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrderEntity)"

    override fun fromJson(reader: JsonReader): OrderEntity {
        // Example: {"order_info_webview_link":"x"} leaves mask0 = 0xfffffffd, so bit 0 stays set;
        // id becomes the empty string and the link is "x".
        var mask0 = -1
        var id: String? = null
        var orderInfoWebViewLink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {

                    // An explicit null id throws instead of taking the default; only an absent key
                    // gives the empty string.
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {

                    orderInfoWebViewLink = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }

        reader.endObject()
        // Absent parameters take their defaults through the synthetic constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<OrderEntity> = this.constructorRef
                ?: OrderEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        return localConstructor.newInstance(id, orderInfoWebViewLink, mask0, null)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: OrderEntity?) {
        if (value_ == null)
            throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("order_info_webview_link")
        nullableStringAdapter.toJson(writer, value_.orderInfoWebViewLink)

        writer.endObject()
    }
}
