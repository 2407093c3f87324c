/*
 * Converts SelectEvent to and from JSON, mapping snake_case keys such as address_id and
 * save_in_vault onto the event's properties. fromJson reads each known key into a local and skips
 * unknown ones. It then calls the Kotlin default-arguments constructor with a mask that records
 * whether save_in_vault was present. type must be present and non-null, or reading fails with a
 * Moshi error, while the other fields may be absent. toJson writes all eight keys in declaration
 * order, and several keys share one delegate adapter.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.PageTarget
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SelectEventJsonAdapter(moshi: Moshi) : JsonAdapter<SelectEvent>() {

    companion object {
        private val TYPE = "type"
        private val ADDRESS_ID = "address_id"
        private val PAYMENT_ID = "payment_id"
        private val PRODUCT_ID = "product_id"
        private val PAYMENT_SYSTEM = "payment_system"
        private val PAYMENT_INFO = "payment_info"
        private val SAVE_IN_VAULT = "save_in_vault"
        private val REASON = "reason"
    }

    @Volatile
    private var constructorRef: Constructor<SelectEvent>? = null

    /**
     * Positions 0 to 7 here must line up with the branches in fromJson and with the constructor's
     * parameter order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(TYPE, ADDRESS_ID, PAYMENT_ID, PRODUCT_ID, PAYMENT_SYSTEM, PAYMENT_INFO, SAVE_IN_VAULT, REASON)

    private val selectEventTypeAdapter: JsonAdapter<PageTarget> = moshi.adapter(PageTarget::class.java, emptySet(), TYPE)
    /**
     * Shared by address_id, payment_id and product_id. The boxed Long type lets a JSON null come
     * back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "addressId")
    /**
     * Also reused for the reason key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentSystem")
    private val nullablePaymentInfoAdapter: JsonAdapter<PaymentInfo?> =
        moshi.adapter(PaymentInfo::class.java, emptySet(), "paymentInfo")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "saveInVault")

    override fun fromJson(reader: JsonReader): SelectEvent? {
        reader.beginObject()
        // A set bit tells the default constructor to use the declared default for that parameter.
        var mask = -1
        var type: PageTarget? = null
        var addressId: Long? = null
        var paymentId: Long? = null
        var productId: Long? = null
        var paymentSystem: String? = null
        var paymentInfo: PaymentInfo? = null
        // Only a placeholder. If save_in_vault is absent, its mask bit stays set and the
        // constructor applies its own default.
        var saveInVault = false
        var reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for type fails here at once. A missing type is caught only when the
                // constructor arguments are built.
                0 -> type = selectEventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(TYPE, "type", reader)
                1 -> addressId = nullableLongAdapter.fromJson(reader)
                2 -> paymentId = nullableLongAdapter.fromJson(reader)
                3 -> productId = nullableLongAdapter.fromJson(reader)
                4 -> paymentSystem = nullableStringAdapter.fromJson(reader)
                5 -> paymentInfo = nullablePaymentInfoAdapter.fromJson(reader)
                6 -> {
                    saveInVault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saveInVault", "save_in_vault", reader)
                    // Bit 6 matches saveInVault, the seventh constructor parameter. -1 and not(64)
                    // gives -65, so the value that was read is used.
                    mask = mask and (1 shl 6).inv()
                }
                7 -> reason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first read resolves the synthetic constructor, which takes the eight properties,
        // then the Int mask, then the marker type. Later reads reuse constructorRef.
        val constructor = constructorRef ?: SelectEvent::class.java.getDeclaredConstructor(
            PageTarget::class.java,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            String::class.java,
            PaymentInfo::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Arguments are evaluated in order, so a missing type throws before the object is created.
        return constructor.newInstance(
            type ?: throw Util.missingProperty(TYPE, "type", reader),
            addressId,
            paymentId,
            productId,
            paymentSystem,
            paymentInfo,
            saveInVault,
            reason,
            mask,
            null
        )
    }

    /**
     * Rejects a null event instead of writing a JSON null. Nullable fields still go through their
     * own adapters.
     */
    override fun toJson(writer: JsonWriter, value: SelectEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(TYPE)
        selectEventTypeAdapter.toJson(writer, value.type)
        writer.name(ADDRESS_ID)
        nullableLongAdapter.toJson(writer, value.addressId)
        writer.name(PAYMENT_ID)
        nullableLongAdapter.toJson(writer, value.paymentId)
        writer.name(PRODUCT_ID)
        nullableLongAdapter.toJson(writer, value.productId)
        writer.name(PAYMENT_SYSTEM)
        nullableStringAdapter.toJson(writer, value.paymentSystem)
        writer.name(PAYMENT_INFO)
        nullablePaymentInfoAdapter.toJson(writer, value.paymentInfo)
        writer.name(SAVE_IN_VAULT)
        booleanAdapter.toJson(writer, value.saveInVault)
        writer.name(REASON)
        nullableStringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(${SelectEvent::class.java.simpleName})"
}
