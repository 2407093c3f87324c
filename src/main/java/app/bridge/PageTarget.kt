/*
 * Names the pages, commands and click events a bridge message can target, from scan and checkout
 * to back and retry. Moshi maps each constant from its snake_case JSON name.
 */
package app.bridge

import com.squareup.moshi.Json

enum class PageTarget {
    @Json(name = "scan")
    Scan,

    @Json(name = "back")
    Back,

    @Json(name = "sign_in")
    SignIn,

    @Json(name = "product")
    Product,

    @Json(name = "address")
    Address,

    @Json(name = "address_add")
    AddressAdd,

    @Json(name = "payment")
    Payment,

    @Json(name = "payment_add")
    PaymentAdd,

    @Json(name = "fam")
    Fam,

    @Json(name = "referrals")
    Referrals,

    @Json(name = "profile")
    Profile,

    @Json(name = "payment_methods")
    PaymentMethods,

    @Json(name = "checkout")
    Checkout,

    @Json(name = "retry")
    Retry,

    /**
     * The last three constants take JSON names ending in "_click", unlike the page names above
     * them.
     */
    @Json(name = "anonymous_click")
    AnonymousClick,

    @Json(name = "checkout_click")
    CheckoutClick,

    @Json(name = "home_click")
    HomeClick,
}
