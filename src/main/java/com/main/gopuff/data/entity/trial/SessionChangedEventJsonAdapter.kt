/*
 * Converts SessionChangedEvent to and from a JSON object with a single forceReload key, which has
 * the same name as the property. When reading, the constructor's default applies unless the key is
 * present. A missing key therefore yields true, not the false held in the local variable.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionChangedEventJsonAdapter(moshi: Moshi) : JsonAdapter<SessionChangedEvent>() {

    @Volatile
    private var constructorRef: Constructor<SessionChangedEvent>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("forceReload")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "forceReload")

    override fun fromJson(reader: JsonReader): SessionChangedEvent? {
        reader.beginObject()
        var result: SessionChangedEvent
        // A set bit tells the default constructor to use the declared default for that parameter.
        var mask = -1
        // For {} the mask stays -1 and the object gets forceReload = true. For
        // {"forceReload":false} the mask becomes -2 and the value is false.
        var forceReload = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value is rejected because the property is a non-null Boolean.
                    forceReload = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("forceReload", "forceReload", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Looked up once per adapter, with the parameters Boolean, the Int mask, then the marker
        // type.
        val constructor = constructorRef ?: SessionChangedEvent::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        result = constructor.newInstance(forceReload, mask, null)
        return result
    }

    /**
     * Writes forceReload every time, including when it equals the default.
     */
    override fun toJson(writer: JsonWriter, value: SessionChangedEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forceReload")
        booleanAdapter.toJson(writer, value.forceReload)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(${SessionChangedEvent::class.java.simpleName})"
}
