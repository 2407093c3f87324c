/*
 * Routes each Screen to an action: some start activities or show a dialog, while most others call
 * into the web cart view in the web_view container. getCartView adds a WebCartFragment to that
 * container on first use when the parent lookup fails. For FEEDBACK, the injected feature flag's
 * view mode picks between a native dialog and the web view. FAM and REWARDS build a deep link and
 * re-enter navigate as GLOBAL_DEEP_LINK. SCAN_IDENTITY and the login screens start activities for
 * result, so their outcome is delivered to the host activity.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.attribution2.DeepLinkRouter
import app.featureflags.FeatureFlag
import com.main.gopuff.R
import com.main.gopuff.data.entity.order.Feedback
import com.main.gopuff.presentation.addresses.AddressListFragment
import com.main.gopuff.presentation.cart.WebCartFragment
import app.cart.web.WebCartView
import com.main.gopuff.presentation.common.activities.FragmentContainerActivity
import com.main.gopuff.presentation.common.activities.TabsActivity
import com.main.gopuff.presentation.internalwebview.InternalWebViewActivity
import com.main.gopuff.presentation.login.LoginFlowActivity
import com.main.gopuff.presentation.referral.TextFriendsActivity
import com.main.gopuff.presentation.scan.ScanActivity
import com.main.gopuff.presentation.settings.SettingsFragment
import com.main.gopuff.presentation.user.UserProfileFragment
import feedback.FeedbackDialog

/**
 * Handles navigation to main screens (home, cart, profile)
 *
 * Allows for optional navigation to other screens as well, such as search
 */
class MainNavigator(
    activity: FragmentActivity,
    private val feedbackDialogTypeFlag: FeatureFlag,
) : CartNavigator(activity) {
    // Adds the web cart fragment when it is not present yet
    private val cartViewLazy2: Lazy<WebCartView> = lazy {
        // The first attempt uses the parent lookup; it fails when no cart fragment has been added
        // yet.
        try {
            super.getCartView()
        } catch (ex: Exception) {
            val fm = activity.supportFragmentManager
            // commitNow adds the fragment synchronously, so the retry below can find it at once; a
            // plain commit would run later and the retry would fail again.
            fm.beginTransaction().replace(R.id.web_view, WebCartFragment()).commitNow()
            // The retry works because the parent's lazy did not cache the failed attempt and runs
            // its lookup again.
            super.getCartView()
        }
    }

    /**
     * Every cart-view branch of navigate goes through here, so the first such navigation may add
     * the fragment as a side effect.
     */
    override fun getCartView(): WebCartView = cartViewLazy2.value

    /**
     * Has a branch for each of the 21 Screen constants.
     */
    override fun navigate(screen: Screen, params: Bundle?) {
        when (screen) {
            Screen.HOME -> getCartView().showMessage("shop")
            Screen.CART -> {
                // When there are no params or no URL, CART does nothing.
                val url = params?.getString("navigate_url")
                if (url != null) {
                    getCartView().showMessage(url)
                }
            }
            Screen.PROFILE -> {
                // PROFILE always passes null arguments and ignores params, unlike ADDRESSES and
                // SETTINGS, which forward them.
                val fragmentClassName = UserProfileFragment::class.java.simpleName
                FragmentContainerActivity.start(hostActivity, fragmentClassName, null)
            }
            Screen.SEARCH -> getCartView().saveState(params)
            Screen.INTERNAL_WEB_VIEW -> {
                val deepLinkIntent = Intent(hostActivity, InternalWebViewActivity::class.java)
                deepLinkIntent.putExtra("ARGS_KEY", params)
                hostActivity.startActivity(deepLinkIntent)
            }
            Screen.ORDER_HISTORY -> getCartView().showMessage("history")
            Screen.CREDIT_CARDS -> getCartView().restoreCart(params)
            Screen.ADDRESSES -> {
                val fragmentClassName = AddressListFragment::class.java.simpleName
                FragmentContainerActivity.start(hostActivity, fragmentClassName, params)
            }
            Screen.SETTINGS -> {
                val fragmentClassName = SettingsFragment::class.java.simpleName
                FragmentContainerActivity.start(hostActivity, fragmentClassName, params)
            }
            Screen.FEEDBACK -> {
                // Only Native shows the dialog; Web, On and Off all hand params to the web view's
                // restoreState.
                when (feedbackDialogTypeFlag.getViewMode()) {
                    ViewMode.Native -> {
                        val fm = hostActivity.supportFragmentManager
                        // This throws NullPointerException when params is null or holds no
                        // feedback under this key.
                        val feedback = params?.getParcelable<Feedback>("extra_user_feedback")!!
                        // The order id serves as the dialog tag, so a second FEEDBACK for the same
                        // order does not stack another dialog while the first is shown.
                        if (fm.findFragmentByTag(feedback.orderId) == null) {
                            val bundle = Bundle()
                            bundle.putParcelable("extra_user_feedback", feedback)
                            val dialog = FeedbackDialog()
                            dialog.arguments = bundle
                            dialog.show(fm, feedback.orderId)
                        }
                    }
                    else -> getCartView().restoreState(params)
                }
            }
            Screen.SCAN_IDENTITY -> {
                // Bundle.getLong returns 0 for a missing key, so this is null only when params is
                // null; params without the key put a timeout of 0.
                val scanningTimeout = params?.getLong("scanning_timeout")
                val scanIntent = Intent(hostActivity, ScanActivity::class.java)
                scanningTimeout?.run {
                    scanIntent.putExtra("SCANNING_TIMEOUT_KEY", this)
                }
                // The result comes back to the host activity under request code 10001.
                hostActivity.startActivityForResult(scanIntent, 10001)
            }
            Screen.SHARE -> {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"

                    val title = params?.getString("title")
                    // Missing text or url become empty strings, while a missing title is passed on
                    // as null.
                    val text = params?.getString("text") ?: ""
                    val url = params?.getString("url") ?: ""
                    putExtra(Intent.EXTRA_SUBJECT, title)

                    // Trimming drops the separator when a part is empty: text "Hi" and no url give
                    // "Hi", and both missing give "".
                    val message = "$text\n$url".trim()
                    putExtra(Intent.EXTRA_TEXT, message)
                }
                hostActivity.startActivity(Intent.createChooser(shareIntent, hostActivity.getString(R.string.sharing_chooser_title)))
            }
            Screen.GLOBAL_DEEP_LINK -> {
                // When the URI is absent, nothing is opened.
                params?.getParcelable<Uri>("general_deep_link_uri")?.let {
                    getCartView().openUrl(it)
                }
            }
            Screen.REFERRALS -> getCartView().showMessage("sharing")
            Screen.FAM -> {
                val extras = android.os.Bundle()
                extras.putParcelable(
                    "general_deep_link_uri",
                    DeepLinkRouter.buildDeepLink("fam")
                )
                // The rebuilt bundle carries only the deep link, so any params given for FAM are
                // dropped.
                navigate(Screen.GLOBAL_DEEP_LINK, extras)
            }
            Screen.REWARDS -> {
                val extras = android.os.Bundle()
                extras.putParcelable(
                    "general_deep_link_uri",
                    DeepLinkRouter.buildDeepLink("rewards")
                )
                navigate(Screen.GLOBAL_DEEP_LINK, extras)
            }
            Screen.LOGIN,
            Screen.FILL_MISSED_PROFILE_DATA -> {
                // Both screens start the same login flow under request code 10002.
                LoginFlowActivity.start(hostActivity, 10002)
            }
            Screen.ONBOARDING -> {
                (hostActivity as TabsActivity).onWebSessionStart()
            }
            Screen.TEXT_FRIENDS -> {
                // When no referral code is present, TEXT_FRIENDS does nothing.
                val referralCode = params?.getString("extra_param_referral_code")
                referralCode?.run {
                    val deepLinkIntent = Intent(hostActivity, TextFriendsActivity::class.java)
                    deepLinkIntent.putExtra("REFERRAL_CODE_KEY", this)
                    hostActivity.startActivity(deepLinkIntent)
                }
            }
            Screen.COMMAND -> {
                // The key is exactly this literal string, leading space included, so callers must
                // put the command under the same text.
                params?.getString(" com.main.gopuff.presentation.common.constants.Constants.COMMAND_KEY")?.run {
                    getCartView().runJavascript(this)
                }
            }
        }
    }
}
