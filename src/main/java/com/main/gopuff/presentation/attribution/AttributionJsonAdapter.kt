/*
 * Reads and writes Attribution as a JSON object with the single key "button", and hands the string
 * itself to Moshi's nullable String adapter. While reading, a bit mask records which fields were
 * present. The object is then built through Kotlin's default-arguments constructor, which is
 * looked up by reflection once and cached. Writing always emits the "button" name; whether a null
 * value is kept depends on the writer's serializeNulls setting.
 */
package com.main.gopuff.presentation.attribution

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttributionJsonAdapter(moshi: Moshi) : JsonAdapter<Attribution>() {

    /**
     * selectName returns index 0 of these names for "button" and -1 for any name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("button")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter<String?>(String::class.java, emptySet(), "buttonAttributionToken")

    @Volatile
    private var constructorRef: Constructor<Attribution>? = null

    override fun fromJson(reader: JsonReader): Attribution {
        var buttonToken: String? = null
        // A cleared bit tells the default-arguments constructor that the value was read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buttonToken = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks the token as read. A mask of -1 lets every default
                    // apply, while -2 means the token came from JSON, even when the JSON value was
                    // null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The reflective lookup happens on first use. @Volatile makes the cached constructor
        // visible to other threads, and concurrent first calls may each do the lookup before one
        // write is kept.
        val localConstructor: Constructor<Attribution> = this.constructorRef
            ?: Attribution::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            buttonToken,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Attribution?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.apply {
            beginObject()
            name("button")
            nullableStringAdapter.toJson(this, value.buttonAttributionToken)
            endObject()
        }
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(Attribution", ")")
    }
}
