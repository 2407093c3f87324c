/*
 * Lists the analytics event kinds; each constant's Moshi @Json name is the string written or read
 * when the value goes through JSON.
 */
package app.navigation

import com.squareup.moshi.Json

enum class AnalyticsEvent {
    @Json(name = "select_category")
    CATEGORY,

    @Json(name = "subcategory_tab_switch")
    SWITCHING_SUBCATEGORY_TAB,

    @Json(name = "select_product")
    PRODUCT,

    @Json(name = "search")
    SEARCH,

    @Json(name = "select_search_tag")
    SELECT_SEARCH_TAG,

    @Json(name = "add_to_cart")
    ADD_TO_CART;
}
