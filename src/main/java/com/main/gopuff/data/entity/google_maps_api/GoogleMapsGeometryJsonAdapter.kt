/*
 * Maps GoogleMapsGeometry to and from JSON with Moshi. It reads only the location key and passes
 * that key's value to the GoogleMapsLocation adapter. A one-bit mask records whether location
 * appeared. The object is then built through Kotlin's default-argument constructor, found by
 * reflection once and kept in constructorRef.
 */
package com.main.gopuff.data.entity.google_maps_api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleMapsGeometryJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleMapsGeometry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location")

    private val nullableGoogleMapsLocationAdapter: JsonAdapter<GoogleMapsLocation?> = moshi.adapter(GoogleMapsLocation::class.java, emptySet(), "location")

    @Volatile
    private var constructorRef: Constructor<GoogleMapsGeometry>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GoogleMapsGeometry)"

    override fun fromJson(reader: JsonReader): GoogleMapsGeometry? {
        var result: GoogleMapsGeometry
        reader.beginObject()
        var location: GoogleMapsLocation? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    location = this.nullableGoogleMapsLocationAdapter.fromJson(reader)
                    // Clearing bit 0 even for an explicit null passes that null through instead of
                    // the default; both are null here, so the outcome is the same.
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // Any other key is skipped along with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parameters whose bit is still set in mask0 take their constructor defaults
        var constructor: Constructor<GoogleMapsGeometry>? = this.constructorRef
        if (constructor == null) {
            constructor = GoogleMapsGeometry::class.java.getDeclaredConstructor(GoogleMapsLocation::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // With no location key, mask0 stays -1, so location gets its default of null.
        result = constructor!!.newInstance(location,
                mask0,
                null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: GoogleMapsGeometry?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        // A null location goes through the nullable adapter and is written as JSON null.
        this.nullableGoogleMapsLocationAdapter.toJson(writer, value.location)
        writer.endObject()
    }
}
