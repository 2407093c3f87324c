/*
 * A generic page of results from JSON: current page, total pages, total count and the items under
 * the key collection, defaulting to zero or an empty list.
 */
package com.main.gopuff.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageCollectionEntity<T> (
        @Json(name = "current_page") @JvmField var currentPage: Int = 0,
        @Json(name = "total_pages") @JvmField var totalPages: Int = 0,
        @Json(name = "total_count") @JvmField var totalCount: Int = 0,
        @Json(name = "collection") @JvmField var data: List<T> = ArrayList()
)
