/*
 * Groups optional per-platform share settings, one InstagramMetadata and one SnapchatMetadata,
 * either of which may be absent.
 */
package com.main.gopuff.presentation.cart.sharing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaMetadata(
	@Json(name = "instagram")
	val instagram: InstagramMetadata?,

	@Json(name = "snapchat")
	val snapchat: SnapchatMetadata?
)
