/*
 * Reads and writes RequestGeolocationEvent as a JSON object keyed message, prompt and
 * request_in_background. fromJson gathers the three values and insists on prompt. It then creates
 * the object through the reflected default-arguments constructor cached in constructorRef, passing
 * a mask so message falls back to its default when absent. toJson writes all three keys every
 * time, in the same order.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.BridgeAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RequestGeolocationEventJsonAdapter(moshi: Moshi) : JsonAdapter<RequestGeolocationEvent>() {
    @Volatile
    private var constructorRef: Constructor<RequestGeolocationEvent>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("message", "prompt",
        "request_in_background")

    private val nullableMessageTypeAdapter: JsonAdapter<BridgeAction?> =
        moshi.adapter(BridgeAction::class.java, setOf(), "message")

    /**
     * Boolean::class.java is the primitive boolean, matching the non-null showPrompt; the object
     * type used in the next adapter is what lets request_in_background be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(), "showPrompt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, setOf(), "requestInBackground")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RequestGeolocationEvent")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RequestGeolocationEvent {
        // Starts with every bit set, so when message is absent bit 0 stays set and the constructor
        // gives message its default null. showPrompt and requestInBackground have no default and
        // are passed exactly as read.
        var mask0 = -1
        var message: BridgeAction? = null
        var showPrompt: Boolean? = null
        var requestInBackground: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableMessageTypeAdapter.fromJson(reader)
                    // Bit 0 cleared: "message" was read, so its default must not be applied
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> showPrompt = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showPrompt", "prompt", reader)
                // An absent key and an explicit null both leave requestInBackground null, so the
                // resulting object cannot tell them apart.
                2 -> requestInBackground = nullableBooleanAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Types must follow the field order: BridgeAction, primitive boolean, boxed Boolean, then
        // the int mask and the marker. Changing the fields means updating this list and the
        // newInstance arguments.
        val localConstructor: Constructor<RequestGeolocationEvent> = this.constructorRef
            ?: RequestGeolocationEvent::class.java.getDeclaredConstructor(BridgeAction::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            message,
            showPrompt ?: throw Util.missingProperty("showPrompt", "prompt", reader),
            requestInBackground,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestGeolocationEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableMessageTypeAdapter.toJson(writer, value.message)
        writer.name("prompt")
        booleanAdapter.toJson(writer, value.showPrompt)
        writer.name("request_in_background")
        nullableBooleanAdapter.toJson(writer, value.requestInBackground)
        writer.endObject()
    }

}
