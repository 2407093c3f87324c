/*
 * Converts PlanEntity to and from JSON objects keyed by the snake_case names, handing each field
 * to a type adapter fetched from the Moshi instance once, at construction. fromJson accepts keys
 * in any order, skips unknown ones and builds the entity only after the object is closed. It fails
 * if id, braintree_id, price or trial_duration is missing, while trial_duration_unit falls back to
 * DAY. toJson always writes all five keys in one fixed order.
 */
package com.main.gopuff.data.entity.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class PlanEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlanEntity>() {

    /**
     * selectName returns the position of a key in this list, so the order here must match the when
     * branches in fromJson (0 is id through 4 is trial_duration). Reordering one without the other
     * would send values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "braintree_id", "price", "trial_duration_unit",
            "trial_duration")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "brainTreePlanId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "price")

    private val unitAdapter: JsonAdapter<PlanEntity.DurationUnit> =
        moshi.adapter(PlanEntity.DurationUnit::class.java, emptySet(), "unit")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "trialDuration")

    override fun fromJson(reader: JsonReader): PlanEntity {
        reader.beginObject()
        var id: Long? = null
        var brainTreePlanId: String? = null
        var price: Double? = null
        // Starting at DAY instead of null makes a missing key keep the constructor default, so
        // unit needs no missingProperty check below.
        var unit: PlanEntity.DurationUnit = PlanEntity.DurationUnit.DAY
        var trialDuration: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter yields null for a required field, unexpectedNull reports both the
                // Kotlin property name and the JSON key.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> brainTreePlanId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "brainTreePlanId", "braintree_id", reader)
                2 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
                    reader)
                3 -> unit = unitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit",
                    "trial_duration_unit", reader)
                4 -> trialDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "trialDuration", "trial_duration", reader)
                -1 -> {
                    // Branch -1 is any key not in options; skipping both the name and its whole
                    // value, nested objects included, leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local still null here means its key never appeared. For example,
        // {"id":1,"braintree_id":"b","price":9.99,"trial_duration":30} yields unit DAY, but
        // dropping "price" throws missingProperty.
        return PlanEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            brainTreePlanId = brainTreePlanId ?: throw Util.missingProperty("brainTreePlanId",
                "braintree_id", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            unit = unit,
            trialDuration = trialDuration ?: throw Util.missingProperty("trialDuration",
                "trial_duration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlanEntity?) {
        // A null entity is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("braintree_id")
        stringAdapter.toJson(writer, value.brainTreePlanId)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        // The unit is written even when it equals the default DAY, so fromJson reads back the same
        // value.
        writer.name("trial_duration_unit")
        unitAdapter.toJson(writer, value.unit)
        writer.name("trial_duration")
        intAdapter.toJson(writer, value.trialDuration)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlanEntity)"
}
