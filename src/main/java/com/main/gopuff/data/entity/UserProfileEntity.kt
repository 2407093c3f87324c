/*
 * Holds a user's profile as read from JSON: each property maps to a snake_case key through @Json,
 * and every constructor parameter has a default, so a key missing from the input leaves that
 * default in place. The nested subscription defaults to a new SubscriptionEntity rather than null,
 * and isSubscriptionEnabled is the only Boolean that defaults to true.
 */
package com.main.gopuff.data.entity

import app.data.mapping.JsonClassMarker
import com.main.gopuff.data.entity.subscription.SubscriptionEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClassMarker
@JsonClass(generateAdapter = true)
data class UserProfileEntity(
        @Json(name = "id") @JvmField var id: Long = 0,
        @Json(name = "email") @JvmField var email: String? = null,
        @Json(name = "first_name") var firstName: String? = null,
        @Json(name = "last_name") var lastName: String? = null,
        @Json(name = "phone") @JvmField var phone: String? = null,
        @Json(name = "avatar") @JvmField var avatar: String? = null,
        @Json(name = "points") @JvmField var points: Int = 0,
        @Json(name = "premium_account") @JvmField var isPremiumAccount: Boolean = false,
        @Json(name = "subscription_enabled") @JvmField var isSubscriptionEnabled: Boolean = true,
        @Json(name = "available_for_trial_subscription") @JvmField var isAvailableForTrialSubscription: Boolean = false,
        @Json(name = "subscription") @JvmField var subscription: SubscriptionEntity = SubscriptionEntity(),
        @Json(name = "addresses_count") @JvmField var addressCount: Int = 0,
        @Json(name = "referral_home_page_url") var referralHomePageUrl: String? = null,
        @Json(name = "referral_contacts_url") var referralContactsUrl: String? = null,
        @Json(name = "help_center_url") var helpCenterUrl: String? = null
)
