/*
 * Lists subscription statuses that Moshi parses from lower-case JSON names.
 */
package app.subscription2

import com.squareup.moshi.Json

enum class SubscriptionStatus {
    @Json(name = "active")
    ACTIVE,

    @Json(name = "employee")
    EMPLOYEE,

    @Json(name = "active_last_period")
    ACTIVE_LAST_PERIOD,

    @Json(name = "past_due")
    PAST_DUE,

    @Json(name = "cancelled")
    CANCELLED,

    @Json(name = "on_hold")
    ON_HOLD,

    /**
     * TRIAL is read from "trial_period", not from "trial".
     */
    @Json(name = "trial_period")
    TRIAL,
}
