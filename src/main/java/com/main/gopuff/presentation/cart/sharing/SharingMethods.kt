/*
 * Holds the list of sharing methods read from the "sharing_methods" JSON key.
 */
package com.main.gopuff.presentation.cart.sharing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SharingMethods(@Json(name="sharing_methods") val sharingMethods: List<SharingMethod>)
