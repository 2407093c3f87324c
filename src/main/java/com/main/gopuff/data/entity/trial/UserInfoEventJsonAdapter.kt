/*
 * Reads and writes UserInfoEvent as a JSON object with address_id, payment_id and
 * subscription_updated keys. Both IDs share one Long adapter and the flag uses a Boolean adapter,
 * all taken from the given Moshi. fromJson collects the values in locals and records in a bitmask
 * which defaulted parameters were actually received. It then builds the object through Kotlin's
 * synthetic default-arguments constructor, so an absent subscription_updated takes the data class
 * default. toJson always writes all three keys.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoEventJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoEvent>() {

    private val options = JsonReader.Options.of("address_id", "payment_id", "subscription_updated")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "addressId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "subscriptionUpdated")

    @Volatile
    private var constructorRef: Constructor<UserInfoEvent>? = null

    override fun toString() = "GeneratedJsonAdapter(UserInfoEvent)"

    override fun fromJson(reader: JsonReader): UserInfoEvent {
        var addressId: Long? = null
        var paymentId: Long? = null
        var subscriptionUpdated = false
        // Every bit starts set, meaning each parameter that has a default would use it. Only bit
        // 2, for the third parameter subscriptionUpdated, is ever cleared.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> addressId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "addressId", "address_id", reader
                )
                1 -> paymentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentId", "payment_id", reader
                )
                2 -> {
                    subscriptionUpdated =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subscriptionUpdated", "subscription_updated", reader
                        )

                    // Unset the mask for received value.
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic default-arguments constructor fills in values whose mask bit is still set.
        val localConstructor: Constructor<UserInfoEvent> = this.constructorRef
            ?: UserInfoEvent::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The trailing null fills the DefaultConstructorMarker slot. For
        // {"address_id":1,"payment_id":2} the mask stays -1 and subscriptionUpdated becomes false.
        // A missing ID still throws before the constructor is invoked.
        return localConstructor.newInstance(
            addressId ?: throw Util.missingProperty(
                "addressId", "address_id", reader
            ),
            paymentId ?: throw Util.missingProperty(
                "paymentId", "payment_id", reader
            ),
            subscriptionUpdated,
            mask1,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UserInfoEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("address_id")
        longAdapter.toJson(writer, value.addressId)

        writer.name("payment_id")
        longAdapter.toJson(writer, value.paymentId)

        writer.name("subscription_updated")
        booleanAdapter.toJson(writer, value.subscriptionUpdated)

        writer.endObject()
    }
}
