/*
 * Reads and writes DownloadImageEvent as a JSON object with the keys "message", "url" and "share",
 * each handled by its own Moshi sub-adapter. When reading, url and share must be present and
 * non-null, message may be null or absent, and unknown keys are skipped. Because message has a
 * default, a bit mask records whether it was read. The object is then built through a reflectively
 * found constructor that fills in the default while the bit is still set.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.BridgeAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [DownloadImageEvent].
 */
class DownloadImageEventJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DownloadImageEvent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message", "url", "share")

    private val nullableMessageTypeAdapter: JsonAdapter<BridgeAction?> = moshi.adapter(
            BridgeAction::class.java, emptySet(), "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "url")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "share")

    @Volatile
    private var constructorRef: Constructor<DownloadImageEvent>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DownloadImageEvent {
        reader.beginObject()
        // All bits start set (-1). Reading "message" clears bit 0 and gives -2, so the constructor
        // keeps the read value. An object without "message" leaves -1, and message takes its
        // declared default.
        var mask0 = -1
        var message: BridgeAction? = null
        var url: String? = null
        var share: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableMessageTypeAdapter.fromJson(reader)
                    // message was read, so its default value must not be applied
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                2 -> {
                    val parsedShare = booleanAdapter.fromJson(reader)
                    if (parsedShare == null) {
                        throw Util.unexpectedNull("share", "share", reader)
                    } else {
                        share = parsedShare
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Synthetic constructor that fills in defaults for parameters whose bit is set in the mask
        val localConstructor: Constructor<DownloadImageEvent> = this.constructorRef
                ?: DownloadImageEvent::class.java.getDeclaredConstructor(BridgeAction::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        // url and share have no defaults, so an absent key is an error here rather than something
        // left to the constructor. A JSON null for either key already failed inside the loop with
        // a different error.
        if (share == null) {
            throw Util.missingProperty("share", "share", reader)
        }
        // The trailing null fills the marker parameter, which only distinguishes this
        // constructor's signature.
        return localConstructor.newInstance(message, url, share, mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DownloadImageEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableMessageTypeAdapter.toJson(writer, value.message)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("share")
        booleanAdapter.toJson(writer, value.share)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DownloadImageEvent)"
}
