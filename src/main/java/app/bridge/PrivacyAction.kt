/*
 * Names two privacy actions, do_not_sell_data and healthcheck, which Moshi reads from JSON.
 */
package app.bridge

import com.squareup.moshi.Json

enum class PrivacyAction {
    @Json(name = "do_not_sell_data")
    DoNotSellData,

    @Json(name = "healthcheck")
    Healthcheck
}
