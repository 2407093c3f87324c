/*
 * Converts GeolocationData to and from a JSON object with keys lat, lng and acc. fromJson reads
 * the keys in any order into nullable locals and skips keys it does not know. It builds the object
 * only after the whole JSON object is consumed, so a null value or a missing key throws instead of
 * giving a partial result. toJson writes the three keys in a fixed order. The Options table and
 * both value adapters are built once and reused on every call.
 */
package com.main.gopuff.presentation.cart.geolocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GeolocationDataJsonAdapter(moshi: Moshi) : JsonAdapter<GeolocationData>() {
    /**
     * The position in this list is the index selectName returns: 0 is lat, 1 is lng and 2 is acc.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "acc")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "accuracy")

    override fun fromJson(reader: JsonReader): GeolocationData {
        var latitude: Double? = null
        var longitude: Double? = null
        var accuracy: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"lat":1,"lat":2,...} ends with
            // latitude 2.0.
            when (reader.selectName(options)) {
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "lat", reader)
                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "lng", reader)
                2 -> accuracy = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accuracy", "acc", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GeolocationData(
            if (latitude == null) throw Util.missingProperty("latitude", "lat", reader) else latitude,
            if (longitude == null) throw Util.missingProperty("longitude", "lng", reader) else longitude,
            if (accuracy == null) throw Util.missingProperty("accuracy", "acc", reader) else accuracy
        )
    }

    override fun toJson(writer: JsonWriter, value: GeolocationData?) {
        // Null is rejected here; callers that need to write null must use the nullSafe wrapper.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("acc")
        floatAdapter.toJson(writer, value.accuracy)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("GeolocationData")
        append(")")
    }
}
