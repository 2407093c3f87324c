/*
 * Maps OpenEvent to and from a JSON object with four optional keys: type, url, title and
 * showNavigation. Unlike the other adapters in this package, it requires no field. Each value
 * comes from a nullable adapter, and a missing or null key simply leaves that field null, so
 * fromJson returns an event for any well-formed object. On write, every key name is passed to the
 * writer in a fixed order.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.LinkType as OpenType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class OpenEventJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<OpenEvent?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "url", "title", "showNavigation")
    /**
     * The type field uses whatever adapter Moshi resolves for LinkType, which is imported here as
     * OpenType.
     */
    private val nullableOpenTypeAdapter: JsonAdapter<OpenType?> =
        moshi.adapter(OpenType::class.java, emptySet(), "type")
    /**
     * Shared by url and title, which have the same type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")
    /**
     * javaObjectType asks for the boxed Boolean, which matches the nullable showNavigation field.
     */
    private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "showNavigation")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OpenEvent {
        var type: OpenType? = null
        var url: String? = null
        var title: String? = null
        var showNavigation: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no elvis check here: a JSON null and an absent key both leave the local
                // null, and OpenEvent accepts null for every field.
                0 -> type = nullableOpenTypeAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> showNavigation = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OpenEvent(
            type = type,
            url = url,
            title = title,
            showNavigation = showNavigation,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: OpenEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names and values are written in this fixed order; whether null values are emitted
        // depends on the writer's serializeNulls setting.
        writer.name("type")
        nullableOpenTypeAdapter.toJson(writer, value.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("showNavigation")
        nullableBooleanAdapter.toJson(writer, value.showNavigation)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("OpenEvent")
        append(')')
    }
}
