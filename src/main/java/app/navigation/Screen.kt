package app.navigation

/**
 * Enumeration of all possible screens to which the app can navigate.
 *
 * Optionally supply a [Bundle] of extra information relevant to the given destination
 * which can be used by the destination screen to render itself.
 */
enum class Screen {
    /**
     * The home (shop) page
     *
     * Optional parameters: None
     */
    HOME,

    /**
     * The cart page
     *
     * Optional parameters: A "navigate_url" key (String), the url to navigate to.
     */
    CART,

    /**
     * The profile page
     *
     * Optional parameters: None
     */
    PROFILE,

    /**
     * The search page
     */
    SEARCH,

    /**
     * An arbitrary web view pointing to any URL
     */
    INTERNAL_WEB_VIEW,

    /**
     * The order history screen
     */
    ORDER_HISTORY,

    /**
     * Credit card management
     */
    CREDIT_CARDS,

    /**
     * The addresses management screen
     */
    ADDRESSES,

    /**
     * The settings screen
     */
    SETTINGS,

    /**
     * Feedback for an order
     *
     * Parameters:
     *   "extra_user_feedback": The user feedback for the order
     */
    FEEDBACK,

    /**
     * The scan identity screen
     *
     * Optional parameters:
     *   "scanning_timeout": The scanning timeout (Long)
     */
    SCAN_IDENTITY,

    /**
     * The Share intent composer
     *
     * Optional parameters:
     *   "title": The title of the share sheet
     *   "text": The text to send
     *   "url": The url appended to the text
     */
    SHARE,

    /**
     * An arbitrary deep link
     *
     * Optional parameters:
     *   "general_deep_link_uri": Uri with the full link to open with
     */
    GLOBAL_DEEP_LINK,

    /**
     * The referrals screen
     */
    REFERRALS,

    /**
     * Opens the "fam" deep link
     */
    FAM,

    /**
     * The rewards screen
     */
    REWARDS,

    /**
     * The login flow
     */
    LOGIN,

    /**
     * Fill missed profile data.
     */
    FILL_MISSED_PROFILE_DATA,

    /**
     * Onboarding screen
     */
    ONBOARDING,

    /**
     * Text friends screen
     *
     * Optional parameters:
     *   "extra_param_referral_code": The referral code
     */
    TEXT_FRIENDS,

    /**
     * Command
     *
     * Optional parameters:
     *   " com.main.gopuff.presentation.common.constants.Constants.COMMAND_KEY": command to send to webview
     */
    COMMAND,
}
