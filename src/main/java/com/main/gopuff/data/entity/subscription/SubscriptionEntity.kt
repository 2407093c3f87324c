/*
 * Holds a subscription as read from JSON. Every field has a default (null, or 0.0 for price), so a
 * partial or empty object still deserializes. The two dates stay raw strings with no parsing.
 */
package com.main.gopuff.data.entity.subscription

import app.subscription2.SubscriptionStatus
import com.main.gopuff.data.entity.PaymentMethodEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionEntity(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "status")
    var status: SubscriptionStatus? = null,
    @Json(name = "billing_period_end_date")
    var billingPeriodEndDate: String? = null,
    @Json(name = "first_billing_date")
    var firstBillingDate: String? = null,
    @Json(name = "price")
    var price: Double = 0.0,
    @Json(name = "braintree_plan_id")
    var braintreePlanId: String? = null,
    @Json(name = "card")
    var creditCard: PaymentMethodEntity? = null
)
