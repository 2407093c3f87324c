/*
 * Describes one purchased product line as JSON with seven required fields; the product id, prices
 * and amount are all floats, and kind and combination type are free strings.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Purchases(
        @Json(name = "product_id")
        var productId: Float,
        @Json(name = "price")
        var price: Float,
        @Json(name = "amount")
        var amount: Float,
        @Json(name = "available_for_bonus")
        var availableForBonus: Boolean,
        @Json(name = "kind")
        var kind: String,
        @Json(name = "discount_price")
        var discountPrice: Float,
        @Json(name = "combination_type")
        var combinationType: String
)
