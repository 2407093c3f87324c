/*
 * Reads and writes GoogleMapsAddressComponent objects as JSON with Moshi. fromJson walks the
 * object's keys and hands each known key to a shared String or List<String> adapter. It records in
 * a bitmask which keys appeared, then builds the object through Kotlin's default-argument
 * constructor, so missing keys keep their declared defaults. That constructor is looked up by
 * reflection on first use and cached in constructorRef. toJson writes the three keys in a fixed
 * order.
 */
package com.main.gopuff.data.entity.google_maps_api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class GoogleMapsAddressComponentJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleMapsAddressComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "long_name",
            "short_name",
            "types")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "longName")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "types")

    @Volatile
    private var constructorRef: Constructor<GoogleMapsAddressComponent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GoogleMapsAddressComponent)"

    override fun fromJson(reader: JsonReader): GoogleMapsAddressComponent? {
        var result: GoogleMapsAddressComponent
        reader.beginObject()
        var longName: String? = null
        var shortName: String? = null
        // Every bit starts set, meaning "use the default"; each matched key clears its own bit:
        // bit 0 for long_name, bit 1 for short_name, bit 2 for types.
        var mask0 = -1
        var types: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    longName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    shortName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    types = this.listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("types", "types", reader)
                    mask0 = mask0 and -5
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value are both skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parameters whose bit is still set in mask0 take their constructor defaults
        var constructor: Constructor<GoogleMapsAddressComponent>? = this.constructorRef
        if (constructor == null) {
            // Resolved once and reused by later reads; the extra Int parameter carries the mask
            // and the marker parameter only selects this constructor.
            constructor = GoogleMapsAddressComponent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Example: input with only types gives mask0 = -1 and -5 = ...11111011, so bits 0 and 1
        // stay set and longName and shortName fall back to null.
        result = constructor!!.newInstance(longName,
                shortName,
                types,
                mask0,
                null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: GoogleMapsAddressComponent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("long_name")
        // A null name is passed to the nullable adapter, which writes JSON null; the writer may
        // drop the pair unless it serializes nulls.
        this.nullableStringAdapter.toJson(writer, value.longName)
        writer.name("short_name")
        this.nullableStringAdapter.toJson(writer, value.shortName)
        writer.name("types")
        this.listOfStringAdapter.toJson(writer, value.types)
        writer.endObject()
    }
}
