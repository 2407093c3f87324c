/*
 * Holds the Instagram share styling read from JSON: two nullable background colour strings and two
 * optional media assets, each mapped from its snake_case key.
 */
package com.main.gopuff.presentation.cart.sharing

import app.cart.sharing.SharingBase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstagramMetadata(
	@Json(name = "top_background_color")
	val topBackgroundColor: String?,

	@Json(name = "bottom_background_color")
	val bottomBackgroundColor: String?,

	@Json(name = "background_asset")
	val backgroundAsset: MediaAsset?,

	@Json(name = "sticker_asset")
	val stickerAsset: MediaAsset?
) : SharingBase()
