package com.main.gopuff.data.entity.trial

import app.bridge.BridgeAction
import app.bridge.StorageOperation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * uuid has no default, so it is null when the key is absent; valueBundle is read from value_bundle.
 */
@JsonClass(generateAdapter = true)
data class StorageEvent(
  @Json(name = "message") val message: BridgeAction? = null,
  @Json(name = "type") @JvmField val eventType: StorageOperation,
  @Json(name = "uuid") val uuid: String?,
  @Json(name = "value_bundle") @JvmField val valueBundle: Map<String, Any?>? = null,
  @Json(name = "key") @JvmField val key: String? = null,
  @Json(name = "keys") @JvmField val keys: List<String>? = null,
)
