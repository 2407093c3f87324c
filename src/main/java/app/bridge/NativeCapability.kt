/*
 * Names the native features that can be queried over JSON through Moshi: push notifications,
 * sign-in, available authorizations, available payment systems, social sharing methods and
 * clipboard copy.
 */
package app.bridge

import com.squareup.moshi.Json

enum class NativeCapability {
    @Json(name = "push_notifications")
    PushNotifications,

    @Json(name = "sign_in")
    SignIn,

    @Json(name = "available_authorizations")
    AvailableAuthorizations,

    @Json(name = "available_payment_systems")
    AvailablePaymentSystems,

    @Json(name = "social_sharing_methods")
    SocialSharingMethods,

    @Json(name = "copy_to_clipboard")
    CopyToClipboard,
}
