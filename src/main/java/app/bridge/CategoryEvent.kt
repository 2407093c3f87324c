/*
 * Holds the single event name "categories", which Moshi reads from JSON.
 */
package app.bridge

import com.squareup.moshi.Json

enum class CategoryEvent {
    @Json(name = "categories")
    Categories,
}
