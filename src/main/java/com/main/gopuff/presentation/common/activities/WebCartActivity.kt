/*
 * Connects the cart screen's presenters to two event buses and routes URIs opened from the web
 * view. Each injected presenter and the subclass's event subscriber are registered on both the
 * injected shared bus and a per-activity bus from onCreate to onDestroy. The web-cart events
 * presenter is registered only from onStart to onStop. Deep-link actions from the activity
 * component are copied into the router's action map on create, and the map is cleared on destroy.
 * handleUri sends the two app-link hosts through tracked deep-link conversion and everything else
 * through route matching with fallback actions.
 */
package com.main.gopuff.presentation.common.activities

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import androidx.core.os.bundleOf
import app.logging.Logger
import app.attribution2.DeepLinkRouter
import app.imagepicker.BaseFragment.UriHandler
import app.mvp.base.EventBusSubscriber
import app.mvp.base.ViewBoundPresenter
import app.navigation.CartNavigator
import app.navigation.NavigatorProvider
import app.navigation.Screen
import app.cart.web.WebCartEventsPresenter
import app.cart.web.WebCheckoutCallbacks
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

abstract class WebCartActivity : BaseToolBarActivity(),WebCheckoutCallbacks,NavigatorProvider,UriHandler,BaseActivity.DisposableProvider {
    @Inject lateinit var presenters: List<@JvmSuppressWildcards ViewBoundPresenter<*>>
    @Inject override lateinit var eventBus: EventBus
    @Inject lateinit var uriController: DeepLinkRouter
    @Inject lateinit var navigationManager: CartNavigator
    @Inject lateinit var webViewEventPresenter: WebCartEventsPresenter

    /**
     * A new EventBus for each activity instance, separate from the injected shared bus; every
     * registration in this class is made on both.
     */
    override val disposables: EventBus = EventBus()

    override fun onCheckoutStarted() {
        navigate(Screen.REFERRALS, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass supplies eventSubscriber, and it must be ready by the time onCreate runs.
        eventSubscriber.register(eventBus)
        eventSubscriber.register(disposables)

        webViewEventPresenter.setView(this)
        presenters.forEach { it.register(disposables) }
        presenters.forEach { it.register(eventBus) }

        // Component actions go into the router's map keyed by route id, except keys listed in
        // trackedRouteIds; an existing entry for the same key is overwritten.
        activityComponent.deepLinkActions().forEach { (key, value) ->
            if (!DeepLinkRouter.trackedRouteIds.contains(key)) {
                uriController.actions[key] = value
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventSubscriber.unregister(eventBus)
        eventSubscriber.unregister(disposables)
        webViewEventPresenter.detach()

        // This empties the router's whole action map, not only the entries added in onCreate.
        uriController.actions.clear()
        presenters.forEach { it.unregister(disposables) }
        presenters.forEach { it.unregister(eventBus) }
        goPuffApplication.releaseComponent(this)
    }

    override fun showMessage(referralCode: String?) {
        navigate(Screen.TEXT_FRIENDS, bundleOf("extra_param_referral_code" to referralCode))
    }

    override fun refresh() {navigate(Screen.PROFILE)}

    override fun clearCart() {navigate(Screen.ONBOARDING)}

    override fun onRetry() {}

    abstract val eventSubscriber: EventBusSubscriber

    override fun getRouter(): CartNavigator = navigationManager

    override fun navigate(screen: Screen) = navigationManager.navigate(screen, null)

    override fun navigate(screen: Screen,args: Bundle?) = navigationManager.navigate(screen,args)

    override fun openPaymentUrl(uri: Uri, title: String?, showNavigation: Boolean) {
        navigate(
            Screen.INTERNAL_WEB_VIEW, bundleOf(
                "page_url_extra" to uri.toString(),
                "extra_action_bar_title" to title,
                "EXTRA_SHOULD_SHOW_TAB_BAR" to showNavigation
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Unlike the other presenters, this one receives bus events only while the activity is
        // started.
        webViewEventPresenter.register(disposables)
        webViewEventPresenter.register(eventBus)
    }

    override fun onStop() {
        super.onStop()
        webViewEventPresenter.unregister(disposables)
        webViewEventPresenter.unregister(eventBus)
    }

    override fun goBack() {
        finish()
    }

    override fun openUri(uri: Uri) = handleUri(uri)

    override fun handleUri(uri: Uri) {
        Logger.log("UriController", "handleUri : $uri")
        // The decoded URI drives every check below, though the non-app fallback is handed the
        // original uri.
        val fixedUri = DeepLinkRouter.helper.decodeUri(uri)
        if (Patterns.WEB_URL.matcher(fixedUri.toString()).matches() &&
            fixedUri.authority != null &&
            (fixedUri.authority == "link.shop.example" ||
                fixedUri.authority == "shop.bttn.example")
        ) {
            Logger.log("UriController", "isAppLink")
            uriController.trackDeepLink(fixedUri)
            val targetUri: Uri
            // For this host the real target is the btn_url query parameter; if it is missing or
            // empty, nothing is opened, but the link has already been tracked above.
            if (fixedUri.authority == "shop.bttn.example") {
                val dl = fixedUri.getQueryParameter("btn_url")
                if (TextUtils.isEmpty(dl)) return
                targetUri = Uri.parse(dl)
            } else {
                // One leading slash is stripped before the deep link is built, so /cart/42 becomes
                // cart/42, a bare / stays /, and a null path becomes an empty string.
                val path = fixedUri.path.let {
                    if (!TextUtils.isEmpty(it) && it!!.length > 1 && it[0] == '/') it.replaceFirst("/".toRegex(), "") else it
                }
                targetUri = DeepLinkRouter.helper.buildDeepLink(path ?: "")
            }
            uriController.handleDeepLink(targetUri)
        } else {
            val routeId = DeepLinkRouter.uriMatcher.match(fixedUri)
            // Fallbacks apply only when no action is registered for the matched route id; an app
            // URI with no action still falls through to tracking and handling below.
            if (uriController.actions[routeId] == null) {
                // Unmatched routes are passed to the registered fallback actions 9 and 10
                if (Patterns.WEB_URL.matcher(fixedUri.toString()).matches()) {
                    uriController.actions[9]?.handle(fixedUri)
                    return
                }
                if (!DeepLinkRouter.helper.isAppUri(fixedUri)) {
                    uriController.actions[10]?.handle(uri)
                    return
                }
            }
            uriController.trackDeepLink(fixedUri)
            uriController.handleDeepLink(fixedUri)
        }
    }
}
