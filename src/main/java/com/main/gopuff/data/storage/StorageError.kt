/*
 * Error record exchanged as JSON through Moshi: code and message are required, while operation
 * type, uuid and the value bundle (JSON key value_bundle) default to null.
 */
package com.main.gopuff.data.storage

import app.bridge.StorageOperation as StorageEventType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorageError (

    @Json(name = "code")
    val code: Int,

    @Json(name = "message")
    val message: String,

    @Json(name = "type")
    val type: StorageEventType? = null,

    @Json(name = "uuid")
    val uuid: String? = null,

    @Json(name = "value_bundle")
    val values: Map<String, Any?>? = null
)
