/*
 * Converts SubscriptionEntity to and from JSON objects, using one adapter per distinct field type,
 * each fetched from Moshi at construction. fromJson fills locals that start at the constructor
 * defaults, so missing keys keep those defaults and unknown keys are skipped. Only price rejects
 * an explicit JSON null; every other field accepts null. toJson writes the seven keys in a fixed
 * order and passes null values to the writer, whose serializeNulls setting decides whether those
 * pairs appear.
 */
package com.main.gopuff.data.entity.subscription

import app.subscription2.SubscriptionStatus
import com.main.gopuff.data.entity.PaymentMethodEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class SubscriptionEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionEntity>() {

    /**
     * The indices returned by selectName follow this order (0 is id through 6 is card), and the
     * when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status",
        "billing_period_end_date", "first_billing_date", "price", "braintree_plan_id",
            "card")

    /**
     * javaObjectType gives the boxed Integer adapter, so a JSON null can be stored in id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableSubscriptionStatusAdapter: JsonAdapter<SubscriptionStatus?> =
        moshi.adapter(SubscriptionStatus::class.java, emptySet(), "status")

    /**
     * This single adapter serves all three string fields: billing_period_end_date,
     * first_billing_date and braintree_plan_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "billingPeriodEndDate")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "price")

    private val nullablePaymentMethodEntityAdapter: JsonAdapter<PaymentMethodEntity?> =
        moshi.adapter(PaymentMethodEntity::class.java, emptySet(), "creditCard")

    override fun fromJson(reader: JsonReader): SubscriptionEntity {
        var id: Int? = null
        var status: SubscriptionStatus? = null
        var billingPeriodEndDate: String? = null
        var firstBillingDate: String? = null
        // price starts at 0.0, matching the constructor default, so a missing key gives 0.0, while
        // an explicit null for it throws unexpectedNull.
        var price = 0.0
        var braintreePlanId: String? = null
        var creditCard: PaymentMethodEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> status = nullableSubscriptionStatusAdapter.fromJson(reader)
                2 -> billingPeriodEndDate = nullableStringAdapter.fromJson(reader)
                3 -> firstBillingDate = nullableStringAdapter.fromJson(reader)
                4 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                    "price", reader)
                5 -> braintreePlanId = nullableStringAdapter.fromJson(reader)
                6 -> creditCard = nullablePaymentMethodEntityAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside options, branch -1, are dropped together with their values so
                    // that parsing can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All locals are passed straight through with no presence checks. For example,
        // {"price":4.99} yields an entity with price 4.99 and every other field null.
        return SubscriptionEntity(
            id = id,
            status = status,
            billingPeriodEndDate = billingPeriodEndDate,
            firstBillingDate = firstBillingDate,
            price = price,
            braintreePlanId = braintreePlanId,
            creditCard = creditCard
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionEntity?) {
        // A null entity throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("status")
        nullableSubscriptionStatusAdapter.toJson(writer, value.status)
        writer.name("billing_period_end_date")
        nullableStringAdapter.toJson(writer, value.billingPeriodEndDate)
        writer.name("first_billing_date")
        nullableStringAdapter.toJson(writer, value.firstBillingDate)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("braintree_plan_id")
        nullableStringAdapter.toJson(writer, value.braintreePlanId)
        writer.name("card")
        // The card is written as a nested object by the PaymentMethodEntity adapter, or handed to
        // the writer as null when creditCard is null.
        nullablePaymentMethodEntityAdapter.toJson(writer, value.creditCard)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionEntity)"
}
