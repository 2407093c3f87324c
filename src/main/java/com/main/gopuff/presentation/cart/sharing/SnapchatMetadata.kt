/*
 * Optional sticker, caption and attachment link used for sharing, each mapped to a snake_case JSON
 * key and each allowed to be null.
 */
package com.main.gopuff.presentation.cart.sharing

import app.cart.sharing.SharingBase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SnapchatMetadata(

        @Json(name = "sticker_asset") val stickerAsset: MediaAsset?,

        @Json(name = "caption") val caption: String?,

        @Json(name = "attachment_url") val attachmentUrl: String?

) : SharingBase()
