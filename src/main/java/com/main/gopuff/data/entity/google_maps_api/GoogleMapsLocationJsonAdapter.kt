/*
 * Reads and writes GoogleMapsLocation as a JSON object holding lat and lng numbers via Moshi. Both
 * keys share one double adapter. fromJson records the present keys in a bitmask and passes it,
 * with the values, to Kotlin's default-argument constructor. That constructor is resolved by
 * reflection on first use and cached.
 */
package com.main.gopuff.data.entity.google_maps_api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleMapsLocationJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleMapsLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "lat")

    @Volatile
    private var constructorRef: Constructor<GoogleMapsLocation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GoogleMapsLocation)"

    override fun fromJson(reader: JsonReader): GoogleMapsLocation? {
        var result: GoogleMapsLocation
        reader.beginObject()
        var mask0 = -1
        // The locals start at 0.0, but the constructor ignores a value whose mask bit is still set
        // and applies its own default.
        var lat = 0.0
        var lng = 0.0
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    lat = this.doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lat", "lat", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    lng = this.doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lng", "lng", reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parameters whose bit is still set in mask0 take their constructor defaults
        var constructor: Constructor<GoogleMapsLocation>? = this.constructorRef
        if (constructor == null) {
            constructor = GoogleMapsLocation::class.java.getDeclaredConstructor(
                    java.lang.Double.TYPE, java.lang.Double.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Example: {"lat":40.5} clears bit 0 only, so mask0 = -2, giving lat 40.5 and lng its
        // default 0.0.
        result = constructor!!.newInstance(lat,
                lng,
                mask0,
                null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: GoogleMapsLocation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        // Both coordinates are always written, so a defaulted 0.0 comes out as a number and cannot
        // be told apart from a real zero.
        this.doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        this.doubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }
}
