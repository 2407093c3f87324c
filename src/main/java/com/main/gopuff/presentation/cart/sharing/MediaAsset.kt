/*
 * Pairs a required URL string with a required AssetType, both non-null in JSON and in code.
 */
package com.main.gopuff.presentation.cart.sharing

import app.cart.sharing.AssetType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaAsset(
	@Json(name = "url")
	val url: String,

	@Json(name = "media_type")
	val mediaType: AssetType
)
