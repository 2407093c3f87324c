/*
 * Pairs a required SharingMethodType with a required name string, read from the method and name
 * keys.
 */
package com.main.gopuff.presentation.cart.sharing

import app.cart.sharing.SharingMethodType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SharingMethod(
	@Json(name = "method")
	val method: SharingMethodType,

	@Json(name = "name")
	val name: String
)
