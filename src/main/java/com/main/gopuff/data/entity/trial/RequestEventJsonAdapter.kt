/*
 * Reads and writes RequestEvent as a JSON object keyed message, type, network and text. Only type
 * is required: network and text accept null or absence, and message may be omitted so its data
 * class default applies. fromJson collects the values, then builds the object through Kotlin's
 * default-arguments constructor. That constructor is found by reflection once and cached in
 * constructorRef, and it receives a bitmask saying which defaulted parameters were supplied.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.BridgeAction
import app.bridge.NativeCapability
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RequestEventJsonAdapter(moshi: Moshi) : JsonAdapter<RequestEvent>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads racing
     * here may both look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RequestEvent>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("message", "type", "network",
        "text")

    private val nullableMessageTypeAdapter: JsonAdapter<BridgeAction?> =
        moshi.adapter(BridgeAction::class.java, setOf(), "message")

    private val requestEventTypeAdapter: JsonAdapter<NativeCapability> =
        moshi.adapter(NativeCapability::class.java, setOf(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "network")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RequestEvent")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RequestEvent {
        // All bits start set, meaning every defaulted parameter takes its default. If message is
        // absent the mask stays -1 and message becomes null through its default; an explicit JSON
        // null clears bit 0 and also yields null.
        var mask0 = -1
        var message: BridgeAction? = null
        var type: NativeCapability? = null
        var network: String? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableMessageTypeAdapter.fromJson(reader)
                    // Bit 0 cleared: "message" was read, so its default must not be applied
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> type = requestEventTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> network = nullableStringAdapter.fromJson(reader)
                3 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The parameter types must match the data class fields in order, followed by the int mask
        // and the marker. Adding, removing or reordering RequestEvent fields requires editing this
        // list and the newInstance arguments together.
        val localConstructor: Constructor<RequestEvent> = this.constructorRef
            ?: RequestEvent::class.java.getDeclaredConstructor(BridgeAction::class.java,
                NativeCapability::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            message,
            type ?: throw Util.missingProperty("type", "type", reader),
            network,
            text,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableMessageTypeAdapter.toJson(writer, value.message)
        writer.name("type")
        requestEventTypeAdapter.toJson(writer, value.type)
        writer.name("network")
        nullableStringAdapter.toJson(writer, value.network)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

}
