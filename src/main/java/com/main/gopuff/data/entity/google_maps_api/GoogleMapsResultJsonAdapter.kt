/*
 * Converts GoogleMapsResult to and from JSON with Moshi, passing each field to a child adapter
 * fetched from the Moshi instance when the adapter is built. fromJson walks the object once and
 * matches each key against the options table. It stores each recognised value in a local and
 * clears that parameter's bit in mask0. It then builds the result through Kotlin's synthetic
 * default constructor, so any bit still set makes that parameter take its declared default. toJson
 * writes the three keys in a fixed order and throws on a null value.
 */
package com.main.gopuff.data.entity.google_maps_api

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleMapsResultJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<GoogleMapsResult>() {

    /**
     * The key order here fixes the indices that selectName returns: 0 for address_components, 1
     * for formatted_address and 2 for geometry.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("address_components", "formatted_address", "geometry")

    private val listOfGoogleMapsAddressComponentAdapter: com.squareup.moshi.JsonAdapter<List<GoogleMapsAddressComponent>> = moshi.adapter<List<GoogleMapsAddressComponent>>(Types.newParameterizedType(List::class.java, GoogleMapsAddressComponent::class.java), kotlin.collections.emptySet(), "addressComponents")
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "formattedAddress")
    private val nullableGoogleMapsGeometryAdapter: com.squareup.moshi.JsonAdapter<GoogleMapsGeometry?> = moshi.adapter<GoogleMapsGeometry?>(GoogleMapsGeometry::class.java, kotlin.collections.emptySet(), "geometry")

    @Volatile
    private var constructorRef: Constructor<GoogleMapsResult>? = null

    override fun toString(): String { return "GeneratedJsonAdapter(" + "GoogleMapsResult" + ")"
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): GoogleMapsResult {
        // All bits set means every parameter starts out taking its default, and each branch below
        // clears one bit. For example, JSON with only formatted_address ends with mask0 =
        // 0xfffffffd, so bits 0 and 2 stay set and addressComponents becomes an empty list and
        // geometry null.
        var mask0 = -1
        var addressComponents: List<GoogleMapsAddressComponent>? = null
        var formattedAddress: String? = null
        var geometry: GoogleMapsGeometry? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {

                    // An explicit JSON null for this non-null list throws, while an absent key
                    // falls back to the empty default.
                    addressComponents = listOfGoogleMapsAddressComponentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressComponents", "address_components", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {

                    formattedAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {

                    geometry = nullableGoogleMapsGeometryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Absent parameters take their defaults through the synthetic constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: GoogleMapsResult::class.java.getDeclaredConstructor(List::class.java, String::class.java, GoogleMapsGeometry::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Absent locals are passed as null and replaced by defaults according to the mask; the
        // trailing null fills the synthetic constructor's marker parameter.
        return localConstructor.newInstance(addressComponents, formattedAddress, geometry, mask0, null)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: GoogleMapsResult?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address_components")
        listOfGoogleMapsAddressComponentAdapter.toJson(writer, value_.addressComponents)
        writer.name("formatted_address")
        nullableStringAdapter.toJson(writer, value_.formattedAddress)
        writer.name("geometry")
        nullableGoogleMapsGeometryAdapter.toJson(writer, value_.geometry)
        writer.endObject()
    }
}
