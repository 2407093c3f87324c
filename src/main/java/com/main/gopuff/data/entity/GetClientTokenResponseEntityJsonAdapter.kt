/*
 * Reads and writes GetClientTokenResponseEntity as a JSON object with one key, token. Its string
 * adapter accepts JSON null, so both null and an absent key yield a null token. Construction goes
 * through the class's default-argument constructor, which is located by reflection once and cached
 * in a volatile field. Writing hands the token, null or not, to that same adapter.
 */
package com.main.gopuff.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GetClientTokenResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<GetClientTokenResponseEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "token")
    @Volatile
    private var constructorRef: Constructor<GetClientTokenResponseEntity>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetClientTokenResponseEntity)"
    }

    override fun fromJson(reader: JsonReader): GetClientTokenResponseEntity {
        // Each property that was read clears its bit, so the synthetic constructor only applies defaults to missing ones
        var mask: Int = -1
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is stored as is and still clears bit 0, so the constructor
                    // takes null from here rather than the default.
                    token = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            localConstructor = GetClientTokenResponseEntity::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // With the key present the mask is 0xfffffffe. Without it the mask stays -1, and the null
        // passed here is ignored in favour of the default.
        val result = localConstructor.newInstance(token, mask, null)
        return result as GetClientTokenResponseEntity
    }

    override fun toJson(writer: JsonWriter, value: GetClientTokenResponseEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        this.nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
