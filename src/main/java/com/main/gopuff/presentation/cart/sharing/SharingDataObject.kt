/*
 * Describes one share payload of optional text, link URL, media asset and per-platform metadata,
 * any of which may be absent.
 */
package com.main.gopuff.presentation.cart.sharing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SharingDataObject(
	@Json(name = "text")
	val text: String?,

	@Json(name = "url")
	val url: String?,

	@Json(name = "media_asset")
	val mediaAsset: MediaAsset?,

	@Json(name = "metadata")
	val metadata: MediaMetadata?
)
