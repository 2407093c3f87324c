/*
 * Referral code data for JSON: the code, a long user id, and phone and contact string lists stored
 * under to_phones and to_contacts.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralCodeParams(
        @Json(name = "to_phones")
        val phones: List<String>,
        @Json(name = "to_contacts")
        val contacts: List<String>,
        @Json(name = "code")
        val code: String,
        @Json(name = "user_id")
        val userId: Long
)
