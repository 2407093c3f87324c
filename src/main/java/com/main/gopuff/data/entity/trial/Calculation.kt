/*
 * Holds eight optional numeric amounts and a required purchases list. Each property is read from
 * and written to the snake_case JSON key named in its @Json annotation, and CalculationJsonAdapter
 * does the conversion.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Calculation(
    @Json(name = "total") val total: Float?,
    @Json(name = "subtotal") val subtotal: Float?,
    @Json(name = "tip") val tip: Float?,
    @Json(name = "delivery_price") val deliveryPrice: Float?,
    @Json(name = "tax") val tax: Float?,
    @Json(name = "point_earns") val pointEarns: Float?,
    @Json(name = "total_points") val totalPoints: Float?,
    @Json(name = "discount_price") val discount: Float?,
    @Json(name = "purchases") val purchases: List<Purchases>
)
