/*
 * Pairs a key with a flag, serialised with the flag under the JSON name exists.
 */
package com.main.gopuff.data.storage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValueExists (

    @Json(name ="key")
    val key: String,

    @Json(name ="exists")
    val boolean: Boolean
)
