/*
 * Converts BrandPhrase objects to and from JSON objects with the keys id and text, using Moshi's
 * Long and String adapters for the values. Reading walks the object once, skips unknown keys and
 * rejects an explicit null for either key. It then builds the result through BrandPhrase's
 * default-argument constructor, which is found by reflection on first use and cached. Writing
 * always emits both keys, in the order id, text.
 */
package com.main.gopuff.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BrandPhraseJsonAdapter(moshi: Moshi) : JsonAdapter<BrandPhrase>() {
    /**
     * Key order here fixes the indices that selectName returns: 0 for id and 1 for text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "text")
    @Volatile
    private var constructorRef: Constructor<BrandPhrase>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BrandPhrase)"
    }

    override fun fromJson(reader: JsonReader): BrandPhrase {
        var id: Long = 0
        // Each property that was read clears its bit, so the synthetic constructor only applies defaults to missing ones
        var mask: Int = -1
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clears bit 0. If both keys appear, the mask ends as 0xfffffffc; if only id
                    // appears, it stays 0xfffffffe, so the constructor supplies the default for
                    // text.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    text = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("text", "text", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            localConstructor = BrandPhrase::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Arguments follow the reflected signature: the two properties, the mask, then null for
        // the marker parameter. An absent id is passed as 0 and an absent text as null, and both
        // are ignored wherever their mask bit is still set.
        val result = localConstructor.newInstance(id, text, mask, null)
        return result as BrandPhrase
    }

    override fun toJson(writer: JsonWriter, value: BrandPhrase?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("text")
        this.stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
