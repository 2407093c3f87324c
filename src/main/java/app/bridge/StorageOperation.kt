/*
 * Names the set, get, delete and exists operations on stored values, which Moshi maps from their
 * value_* JSON names.
 */
package app.bridge

import com.squareup.moshi.Json

enum class StorageOperation {
    @Json(name = "value_set")
    ValueSet,

    @Json(name = "value_get")
    ValueGet,

    @Json(name = "value_delete")
    ValueDelete,

    @Json(name = "value_exists")
    ValueExists,
}
