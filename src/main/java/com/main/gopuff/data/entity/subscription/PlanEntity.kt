/*
 * Describes a subscription plan as read from JSON. The trial length is trialDuration counted in
 * unit, which defaults to DAY when the JSON omits trial_duration_unit.
 */
package com.main.gopuff.data.entity.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanEntity(
    @Json(name = "id")
    var id: Long,
    @Json(name = "braintree_id")
    var brainTreePlanId: String,
    @Json(name = "price")
    var price: Double,
    @Json(name = "trial_duration_unit")
    var unit: DurationUnit = DurationUnit.DAY,
    @Json(name = "trial_duration")
    var trialDuration: Int
) {
    enum class DurationUnit {
        @Json(name = "day")
        DAY,
        @Json(name = "month")
        MONTH
    }
}
