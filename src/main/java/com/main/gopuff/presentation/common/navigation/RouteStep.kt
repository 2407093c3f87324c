package com.main.gopuff.presentation.common.navigation

import app.navigation.AnalyticsEvent as Kind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A single navigation step with its time and optional product, category, search and tag details
 */
@JsonClass(generateAdapter = true)
data class RouteStep(
    @Json(name = "kind") val kind: Kind,
    @Json(name = "timestamp") val time: Long,
    @Json(name = "product_id") val productId: String? = null,
    @Json(name = "category_id") val categoryId: String? = null,
    @Json(name = "subcategory_id") val subcategoryId: String? = null,
    @Json(name = "position_index") val positionIndex: Int? = null,
    @Json(name = "search_query") val searchQuery: String? = null,
    @Json(name = "tag_id") val tagId: String? = null
)
