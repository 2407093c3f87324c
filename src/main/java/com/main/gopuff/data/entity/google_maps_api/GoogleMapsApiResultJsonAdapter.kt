/*
 * Converts GoogleMapsApiResult to and from JSON with Moshi. Reading hands the results array to
 * Moshi's list adapter for GoogleMapsResult and hands status to a nullable String adapter. It
 * tracks which keys were present in a bitmask, then calls Kotlin's default-argument constructor so
 * that absent keys take their defaults. The reflected constructor is cached after the first read.
 * Writing emits results and then status.
 */
package com.main.gopuff.data.entity.google_maps_api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class GoogleMapsApiResultJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleMapsApiResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "results",
            "status")

    private val listOfGoogleMapsResultAdapter: JsonAdapter<List<GoogleMapsResult>> = moshi.adapter(Types.newParameterizedType(List::class.java, GoogleMapsResult::class.java), emptySet(), "results")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<GoogleMapsApiResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GoogleMapsApiResult)"

    override fun fromJson(reader: JsonReader): GoogleMapsApiResult? {
        var result: GoogleMapsApiResult
        reader.beginObject()
        // Bit 0 tracks results and bit 1 tracks status; a bit left set tells the constructor to
        // use that parameter's default.
        var mask0 = -1
        var results: List<GoogleMapsResult>? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    results = this.listOfGoogleMapsResultAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("results", "results", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // Keys other than results and status are skipped along with their whole value,
                    // nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parameters whose bit is still set in mask0 take their constructor defaults
        var constructor: Constructor<GoogleMapsApiResult>? = this.constructorRef
        if (constructor == null) {
            constructor = GoogleMapsApiResult::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Example: {"status":"OK"} clears only bit 1, leaving mask0 = -3, so results becomes the
        // default empty list and status is "OK".
        result = constructor!!.newInstance(results,
                status,
                mask0,
                null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: GoogleMapsApiResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        // results is written as an array even when it is empty.
        this.listOfGoogleMapsResultAdapter.toJson(writer, value.results)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
