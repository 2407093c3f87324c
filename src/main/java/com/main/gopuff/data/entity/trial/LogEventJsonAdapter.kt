/*
 * Converts LogEvent to and from a JSON object with "message" and "log_message". Both may be null
 * or absent, so reading never fails on missing fields, and unknown keys are skipped. Because
 * message has a default in LogEvent, fromJson tracks whether it was read in a bit mask. It then
 * builds the object through a reflectively found, cached constructor that applies defaults for the
 * bits still set.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.BridgeAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [LogEvent].
 */
class LogEventJsonAdapter(moshi: Moshi) : JsonAdapter<LogEvent>() {

    private val options = JsonReader.Options.of("message", "log_message")

    private val nullableMessageTypeAdapter: JsonAdapter<BridgeAction?> = moshi.adapter(
            BridgeAction::class.java, emptySet(), "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "logMessage")

    @Volatile
    private var constructorRef: Constructor<LogEvent>? = null

    override fun fromJson(reader: JsonReader): LogEvent {
        reader.beginObject()

        // -1 means every parameter would take its default. Only bit 0 is ever cleared, giving -2,
        // when "message" appears. This happens even when the value is JSON null, which then
        // overrides the default.
        var mask0 = -1
        var message: BridgeAction? = null
        var logMessage: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableMessageTypeAdapter.fromJson(reader)
                    // message was read, so its default value must not be applied
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // log_message has no default, so it is passed exactly as read, or null when the
                // key is absent, and needs no mask bit.
                1 -> logMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Synthetic constructor that fills in defaults for parameters whose bit is set in the mask
        val localConstructor: Constructor<LogEvent> = this.constructorRef
                ?: LogEvent::class.java.getDeclaredConstructor(BridgeAction::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // The argument order follows the getDeclaredConstructor signature: the two fields, then
        // the mask, then null for the marker parameter.
        return localConstructor.newInstance(message, logMessage, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: LogEvent?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        nullableMessageTypeAdapter.toJson(writer, value.message)
        writer.name("log_message")
        nullableStringAdapter.toJson(writer, value.logMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LogEvent)"
}
