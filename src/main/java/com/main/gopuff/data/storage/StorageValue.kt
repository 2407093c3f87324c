/*
 * Generic key and value pair that Moshi reads and writes as a two-field JSON object.
 */
package com.main.gopuff.data.storage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorageValue<T> (

    @Json(name = "key")
    val key: String,

    @Json(name = "value")
    val value: T

)
