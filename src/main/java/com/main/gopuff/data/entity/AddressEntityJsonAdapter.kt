/*
 * Converts AddressEntity to and from a JSON object with Moshi. Each key maps to one constructor
 * parameter through a fixed options table, and each value is handed to an adapter for its type
 * obtained from the Moshi instance. While reading, a bitmask records which keys appeared. That
 * mask goes to the Kotlin defaults constructor, so absent keys take the defaults declared on
 * AddressEntity. The constructor is found by reflection on first use and cached. Writing emits all
 * eleven keys every time and leaves the treatment of null values to the writer.
 */
package com.main.gopuff.data.entity

import com.main.gopuff.data.entity.delivery_zone.DeliveryZoneEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AddressEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressEntity>() {

    /**
     * The position of each name is what selectName returns, so this order must match the numbered
     * cases in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "address", "apt", "zip", "state", "latitude", "longitude", "street_number",
                    "route", "delivery_zone", "reason")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * This one string adapter serves all seven string fields, and the double adapter below serves
     * both latitude and longitude.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")

    private val nullableDeliveryZoneEntityAdapter: JsonAdapter<DeliveryZoneEntity?> =
            moshi.adapter(DeliveryZoneEntity::class.java, emptySet(), "deliveryZone")

    @Volatile
    private var constructorRef: Constructor<AddressEntity>? = null

    override fun fromJson(reader: JsonReader): AddressEntity {
        reader.beginObject()
        var id: Long = 0
        var address: String? = null
        var apartment: String? = null
        var zip: String? = null
        var state: String? = null
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        var streetNumber: String? = null
        var route: String? = null
        var deliveryZone: DeliveryZoneEntity? = null
        var reason: String? = null
        // Each cleared bit marks a parameter that was read, so its default is not applied
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the payload do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id, latitude or longitude throws, because they are
                    // non-null primitives. If the key is absent, the default applies instead.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Bit i stands for parameter i in declaration order. For example,
                    // {"id":5,"zip":"x"} clears bits 0 and 3, which leaves 0xfffffff6, so the
                    // other nine parameters take their declared defaults.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null is accepted for nullable fields and still clears the bit,
                    // so the parsed null is passed through as read.
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    apartment = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    streetNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    route = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    deliveryZone = nullableDeliveryZoneEntityAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<AddressEntity> = this.constructorRef ?: run {
            // The eleven field types are followed by an Int for the mask and Moshi's marker class,
            // matching the extra constructor Kotlin generates for parameters with defaults.
            val constructorParams: kotlin.Array<Class<*>?> = arrayOf(Long::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Double::class.java, Double::class.java, String::class.java, String::class.java, DeliveryZoneEntity::class.java,
                        String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            AddressEntity::class.java.getDeclaredConstructor(*constructorParams).also { this.constructorRef = it }
        }
        // The trailing null fills the marker parameter, which exists only to set this constructor
        // apart from the public one.
        return localConstructor.newInstance(id, address, apartment, zip, state, latitude, longitude, streetNumber, route,
                deliveryZone, reason, mask, null)
    }

    /**
     * A null value throws here. Callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AddressEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("apt")
        nullableStringAdapter.toJson(writer, value.apartment)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("street_number")
        nullableStringAdapter.toJson(writer, value.streetNumber)
        writer.name("route")
        nullableStringAdapter.toJson(writer, value.route)
        writer.name("delivery_zone")
        nullableDeliveryZoneEntityAdapter.toJson(writer, value.deliveryZone)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.endObject()

    }

    /**
     * Only a label used for debugging output.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter").append("(AddressEntity)")
    }

}
