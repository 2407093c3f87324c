/*
 * Converts NavigationParam to and from a JSON object whose only required key is attribution. The
 * Attribution value is read and written by an adapter that Moshi supplies for that type, so its
 * inner shape is defined there. This adapter handles only the surrounding object: it skips unknown
 * keys and fails if attribution is null or absent.
 */
package com.main.gopuff.data.entity.trial

import com.main.gopuff.presentation.attribution.Attribution
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class NavigationParamJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<NavigationParam?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attribution")
    private val attributionAdapter: JsonAdapter<Attribution> =
        moshi.adapter(Attribution::class.java, emptySet(), "attribution")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NavigationParam {
        var attribution: Attribution? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws here at once; if the key appears twice, the second value
                // replaces the first.
                0 -> attribution = attributionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "attribution",
                    "attribution",
                    reader
                )
            }
        }
        reader.endObject()
        // Absence is detected only after the object closes, so for {"other":1} the skip branch
        // runs and then missingProperty is thrown here.
        return NavigationParam(
            attribution = attribution ?: throw Util.missingProperty("attribution", "attribution", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NavigationParam?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attribution")
        attributionAdapter.toJson(writer, value.attribution)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("NavigationParam")
        append(')')
    }
}
