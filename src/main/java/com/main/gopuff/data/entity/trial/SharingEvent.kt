/*
 * Moshi-mapped event pairing an optional BridgeAction message and sharing method with a required
 * SharingDataObject payload. @JvmField exposes each property as a plain Java field.
 */
package com.main.gopuff.data.entity.trial

import app.bridge.BridgeAction
import app.cart.sharing.SharingMethodType
import com.main.gopuff.presentation.cart.sharing.SharingDataObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SharingEvent(
    @Json(name = "message") @JvmField var message: BridgeAction? = null,
    @Json(name = "method") @JvmField var method: SharingMethodType?,
    @Json(name = "data") @JvmField var data: SharingDataObject,
)
