/*
 * Converts a PaymentSystem to and from JSON. fromJson reads each key into a local variable and
 * clears one bit of mask0 for every optional key it sees. It then builds the object through a
 * constructor found by reflection that takes the six values plus that mask, so an omitted optional
 * key falls back to the class's own default. That constructor is looked up once and kept in
 * constructorRef. toJson writes all six keys directly.
 */
package com.main.gopuff.presentation.cart.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentSystemJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentSystem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payment_system", "card_type", "number", "has_card_setup", "venmo_username")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentSystem")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cardType")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasCardSetup")

    /**
     * Volatile, so a reference stored by one thread is seen by the others. Two threads that both
     * find it null may each look it up, and either stored result works.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentSystem>? = null

    override fun fromJson(reader: JsonReader): PaymentSystem {
        var id: Long? = null
        var paymentSystem: String? = null
        var cardType: String? = null
        var number: String? = null
        var hasCardSetup: Boolean? = null
        var venmoUsername: String? = null
        // Each bit left set tells the synthetic constructor to use that parameter's default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required key throws here. An absent required key is caught
                // only after endObject.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> paymentSystem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentSystem", "payment_system", reader)
                2 -> {
                    // The bit is cleared even when the value is a JSON null, so an explicit null
                    // is passed as given.
                    cardType = nullableStringAdapter.fromJson(reader)
                    // -5 is ~4, which clears bit 2, the position of cardType. The other cases
                    // clear bits 3, 4 and 5 the same way. Example: if only card_type and
                    // has_card_setup arrive, mask0 becomes -1 and -5 and -17 = -21, which leaves
                    // bits 3 and 5 set, so number and venmoUsername take their defaults.
                    mask0 = mask0 and -5
                }
                3 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    hasCardSetup = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    venmoUsername = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
            }
        }
        reader.endObject()
        // These types must match the constructor Kotlin adds for default arguments: the six
        // properties in declaration order, then the Int mask and a marker type. Adding or
        // reordering a property of PaymentSystem changes this signature.
        val local = constructorRef ?: PaymentSystem::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }
        // The trailing null fills the marker parameter. Bits 0 and 1 are still set, but id and
        // paymentSystem have no defaults, so those bits have no effect.
        return local.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            paymentSystem ?: throw Util.missingProperty("paymentSystem", "payment_system", reader),
            cardType,
            number,
            hasCardSetup,
            venmoUsername,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentSystem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("payment_system")
        stringAdapter.toJson(writer, value.paymentSystem)
        writer.name("card_type")
        nullableStringAdapter.toJson(writer, value.cardType)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value.number)
        writer.name("has_card_setup")
        nullableBooleanAdapter.toJson(writer, value.hasCardSetup)
        writer.name("venmo_username")
        nullableStringAdapter.toJson(writer, value.venmoUsername)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentSystem)"
}
