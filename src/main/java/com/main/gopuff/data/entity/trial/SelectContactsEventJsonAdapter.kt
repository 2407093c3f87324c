/*
 * Converts SelectContactsEvent to and from JSON objects with the keys message and code, handing
 * each value to an adapter taken from the Moshi instance. Reading collects the known keys and
 * skips any others. It then builds the object through the Kotlin default-arguments constructor,
 * passing a bit mask that records which fields were present. Writing emits both keys in a fixed
 * order.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.BridgeAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SelectContactsEventJsonAdapter(moshi: Moshi) : JsonAdapter<SelectContactsEvent>() {

    companion object {
        private val MESSAGE = "message"
        private val CODE = "code"
    }

    /**
     * Set after the first lookup. A concurrent first read may look it up twice, and each lookup
     * stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SelectContactsEvent>? = null

    /**
     * The order here fixes the numbers matched in fromJson: 0 for message and 1 for code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(MESSAGE, CODE)

    private val nullableMessageTypeAdapter: JsonAdapter<BridgeAction?> =
        moshi.adapter(BridgeAction::class.java, emptySet(), MESSAGE)
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), CODE)

    override fun fromJson(reader: JsonReader): SelectContactsEvent? {
        reader.beginObject()
        var result: SelectContactsEvent?
        // A set bit tells the default constructor to use the declared default for that parameter.
        var mask = -1

        var message: BridgeAction? = null
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableMessageTypeAdapter.fromJson(reader)
                    // Clearing bit 0 turns the mask into -2, so the constructor takes message as
                    // read, even a JSON null, instead of its default.
                    mask = mask and 1.inv()
                }
                1 -> code = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val constructor = constructorRef ?: SelectContactsEvent::class.java.getDeclaredConstructor(
            BridgeAction::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter of the synthetic constructor.
        result = constructor.newInstance(message, code, mask, null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: SelectContactsEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(MESSAGE)
        nullableMessageTypeAdapter.toJson(writer, value.message)
        writer.name(CODE)
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(${SelectContactsEvent::class.java.simpleName})"
}
