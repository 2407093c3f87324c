/*
 * Drives a web-based cart view. It turns a deep link plus the session state into the page URL to
 * load, and passes that URL through an attribution resolver. The view is also updated from
 * EventBus events, a local broadcast and a user-parameter relay. setView must come first, because
 * a load after a restored session fetches and validates the current user and then reads the view
 * with !!. The last URI handed to onUrlOpened is kept in deepLink and reused by setView,
 * onViewReady and onViewDestroyed. Callers pair register with unregister for EventBus, while the
 * broadcast receiver is registered in setView and removed in detach.
 */
package com.main.gopuff.presentation.cart

import app.bridge.PageTarget
import app.bridge.CategoryEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.net.toUri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.account.flow.AddressRepository
import app.account.flow.AuthRepository
import app.account.support.AddressPreferences
import app.account.support.AppContext
import app.account.support.MixUserSync
import app.account.support.SessionManager
import app.account.support.TaggedParam
import app.validation.CompositeValidator
import app.analytics.event.ApplicationEventManager
import app.analytics.event.ImpressionEvent
import app.analytics.event.ScrollEvent
import app.analytics.event.SessionRestoredEvent
import app.analytics.event.WebViewLoadedEvent
import app.attribution2.AttributionResolver
import app.attribution2.MoshiHolder
import app.attribution2.UrlSwitcher
import app.cart.web.CartAddressCallback
import app.cart.web.CartPageCallback
import app.cart.web.CartRefreshRunnable
import app.cart.web.CartReloader
import app.cart.web.CartWebPresenter
import app.cart.web.WebCartView
import app.featureflags.FeatureFlag
import app.logging.Logger
import app.mvp.base.BasePresenter
import app.mvp.base.ViewBoundPresenter
import app.navigation.Screen
import app.navigation.ViewMode
import app.res.dimen.JsonUtils
import app.shortcuts.ShortcutController
import app.timing.EventTimer
import com.main.gopuff.data.entity.UserProfileEntity
import com.main.gopuff.data.entity.trial.LoadEvent
import com.main.gopuff.data.entity.trial.LogInEvent
import com.main.gopuff.data.entity.trial.EldenixAuthorizedEvent
import com.main.gopuff.data.entity.trial.SelectEvent
import com.main.gopuff.data.entity.trial.SessionChangedEvent
import com.main.gopuff.data.entity.trial.TabbarEvent
import com.main.gopuff.presentation.attribution.Attribution
import com.main.gopuff.presentation.common.activities.BaseActivity
import com.squareup.moshi.Moshi
import com.usebutton.merchant.ButtonMerchant
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal open class EldeNixPresenter(
    val jsUtils: MoshiHolder,
    val webCartManager: MixUserSync,
    val broadcastManager: LocalBroadcastManager,
    val sessionManager: SessionManager,
    val urlDecorator: AttributionResolver,
    val usersRepository: AuthRepository,
    @JvmField val addressManager: AddressPreferences,
    val addressesRepository: AddressRepository,
    val buttonManager: AppContext,
    val applicationEventManager: ApplicationEventManager,
    val moshi: Moshi,
    val shortcutManager: ShortcutController,
    val onboardingTypeFlag: FeatureFlag,
    val eldenixUrlManager: UrlSwitcher,
    val signInUrlManager: UrlSwitcher,
) : ViewBoundPresenter<WebCartView>(), CartWebPresenter {
    companion object {
        const val TAG = "EldeNixPresenter"
    }

    /**
     * Last URI passed to onUrlOpened, including null. A session change that leaves neither token
     * clears it through onUrlOpened(null).
     */
    @JvmField var deepLink: Uri? = null

    /**
     * Its filter, registered in setView, admits only this one action. On that action the view gets
     * showPaymentMethod with no parameters, unlike the relay path, which passes a TaggedParam.
     */
    val broadCartListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "on.user.is.subscribed" -> {
                    view?.showPaymentMethod(null)
                }
            }
        }
    }

    /**
     * The tab is shown, its deep link stored. The page loads from the view's attach (setView), at
     * once or once the user is restored, with the deep link as it stands then: nothing loads here.
     */
    fun start(screen: Screen?) {
        Logger.log(TAG, "start, screen : $screen")
    }

    /**
     * In debug mode of the current URL setup, the page is rebuilt from the stored deep link;
     * otherwise only the retry control is hidden.
     */
    override fun onViewReady() {
        if (eldenixUrlManager.current().isDebug)
            onUrlOpened(deepLink)
        else
            view?.hideRetry()
    }

    override fun onUrlOpened(uri: Uri?) {
        Logger.log(TAG, "loadWebCart, deepLink : $uri, encodedPath : ${uri?.encodedPath}")
        deepLink = uri

        // The page name comes from the path. Any path containing "/go/" drops every "/go/", so
        // "/go/deals" becomes "deals". "/cart" maps to "basket" and "/search" to "search", while a
        // null URI or any other path gives "shop".
        val page = if (uri?.encodedPath?.contains("/go/") == true)
            uri.encodedPath!!.replace("/go/", "")
        else
            when (uri?.encodedPath) {
                "/cart" -> "basket"
                "/search" -> "search"
                else -> "shop"
            }

        val query = uri?.query

        // The cart URL is built only when both the session and the trial token exist. Without
        // them, web onboarding mode loads the sign-in URL, and any other state yields an empty
        // string that loads nothing.
        val url = when {
            sessionManager.hasSession() && sessionManager.hasTrialSession() -> {
                Logger.log(TAG, "return main url")
                view?.setRefreshing(true)
                val url = eldenixUrlManager.url.toUri()
                // The page is appended to the base URL's path. The base query is kept unless the
                // deep link carries one, because encodedQuery replaces rather than merges.
                // Example: base path "/app" with query "x=1" and deep link "/cart?y=2" give path
                // "/app/basket" and query "y=2", followed by the appended parameters.
                val builder = Uri.Builder()
                    .scheme(url.scheme)
                    .encodedAuthority(url.encodedAuthority)
                    .path(url.path)
                    .appendEncodedPath(page)

                url.query?.let {
                    builder.encodedQuery(url.query)
                }
                query?.let {
                    builder.encodedQuery(query)
                }

                val attributionToken = ButtonMerchant.getAttributionToken(buttonManager.context)

                // When a token is present, it is sent as Attribution's JSON, keyed "button", in
                // the attribution query parameter.
                attributionToken?.let { token ->
                    builder.appendQueryParameter(
                        "attribution",
                        JsonUtils.toJson(Attribution(token), moshi)
                    )
                }

                builder.appendQueryParameter("shownav", "true").build().toString()
            }
            onboardingTypeFlag.viewMode == ViewMode.Web -> {
                Logger.log(TAG, "return sign-in url")
                view?.setRefreshing(false)
                signInUrlManager.url
            }
            else -> ""
        }

        Logger.log(TAG, "loadWebCart, url : $url")
        if (url.isNotEmpty()) {
            // Without an attached view context nothing loads, and progress is not hidden either.
            view?.viewContext?.let { context ->
                addDisposable(urlDecorator.resolveUri(context, url.toUri()).subscribe { uri ->
                    if (sessionManager.hasSession() && sessionManager.hasTrialSession()) {
                        EventTimer.stop("EVENT_WEB_VIEW_LOADED")?.let {
                            applicationEventManager.eventBus.post(WebViewLoadedEvent(it.toLong()))
                        }
                    }
                    view?.showTitle(uri.toString())
                })
            }
        } else {
            view?.hideProgress()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadEvent(event: LoadEvent) {
        when (event.type) {
            // Only the categories load is handled. Every other load type is ignored.
            CategoryEvent.Categories -> view?.setProgressVisible(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogInEvent(event: LogInEvent) {
        // Both tokens are stored before the session-change path runs, so its checks see the new
        // session.
        sessionManager.setSession(event.sessionToken)
        sessionManager.setTrialAuthToken(event.eldenixSessionToken)
        onSessionChangedEvent(SessionChangedEvent(event.forceReload))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectEvent(event: SelectEvent) {
        when (event.type) {
            PageTarget.AnonymousClick -> view?.dismissDialog()
            PageTarget.CheckoutClick-> view?.showLoading()
            PageTarget.HomeClick -> view?.hideProgress()
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabbarEvent(event: TabbarEvent) {
        view?.setButtonsEnabled(event.isHomeVisible, event.isCartVisible, event.isProfileVisible)
    }

    override fun setView(view: WebCartView) {
        // super.setView comes first so that view is set before runWhenUserLoggedIn reads it with
        // !!.
        super.setView(view)

        // With a stored session, the restore timer runs from here until the block runs after the
        // user fetch and address lookup. Without a session, the page loads at once.
        if (sessionManager.hasSession() && sessionManager.hasTrialSession()) {
            EventTimer.start("EVENT_SESSION_RESTORED")
            runWhenUserLoggedIn {
                onUrlOpened(deepLink)

                EventTimer.stop("EVENT_SESSION_RESTORED")?.let {
                    applicationEventManager.eventBus.post(SessionRestoredEvent(it.toLong()))
                }
            }
        } else
            onUrlOpened(deepLink)

        // ViewStateConsumer captures this view instance rather than reading the presenter's
        // current view.
        addDisposable(
            webCartManager.userParamsRelay.subscribe(ViewStateConsumer(view))
        )

        with (view) {
            broadcastManager
                .registerReceiver(broadCartListener, IntentFilter("on.user.is.subscribed"))
        }
    }

    override fun onViewDestroyed() {
        // Rebuilds the page from the stored deep link, applying the same session checks as any
        // other load.
        onUrlOpened(deepLink)
    }

    override fun register(eventBus: EventBus) {
        eventBus.register(this)
    }

    override fun shouldOverrideUrl(url: String): Boolean  {
        // Prefix match: any URL that starts with the cart base URL or the sign-in URL counts.
        return url.startsWith(eldenixUrlManager.url) || url.startsWith(signInUrlManager.url)
    }

    override fun unregister(eventBus: EventBus) {
        eventBus.unregister(this)
    }

    override fun onBackPressed() {
        view?.hideCheckout()
    }

    override fun detach() {
        // Removes the receiver that setView registered, before the base class detaches the view.
        broadcastManager
            .unregisterReceiver(broadCartListener)
        super.detach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoveToBackground(@Suppress("UNUSED_PARAMETER") event: ImpressionEvent) {
        Logger.log(TAG, "onMoveToBackground")
        view?.showDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoveToForeground(@Suppress("UNUSED_PARAMETER") event: ScrollEvent) {
        Logger.log(TAG, "onMoveToForeground")
        view?.showEmptyCart()
    }

    /**
     * Forwards every relay value to the view it was built with, not to whichever view the
     * presenter holds later.
     */
    class ViewStateConsumer(private val view: WebCartView) : Consumer<TaggedParam> {
        override fun accept(taggedParams: TaggedParam) {
            view.showPaymentMethod(taggedParams)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onSessionChangedEvent(@Suppress("UNUSED_PARAMETER") event: SessionChangedEvent) {
        Logger.log(TAG, "onSessionUpdated: ${sessionManager.hasSession()}, ${sessionManager.hasTrialSession()}")
        // Only a consistent state is acted on. With both tokens, shortcuts are refreshed (on API
        // 25 and above, where the shortcut API exists) and, after the user check, the cart is
        // refreshed. With no tokens, the order summary shows and the page loads without a deep
        // link. Example: a session without a trial token changes nothing.
        if (sessionManager.hasSession() && sessionManager.hasTrialSession()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                shortcutManager.updateShortcuts(true)
            }
            runWhenUserLoggedIn {
                view?.showOrderSummary()
                // Posting to the main looper runs the cart refresh on a later pass of the main
                // thread, after the current block has returned.
                Handler(Looper.getMainLooper()).post(CartRefreshRunnable(CartReloader(this)))
                (view?.viewContext as? BaseActivity.DisposableProvider)?.disposables?.post(EldenixAuthorizedEvent())
            }
        } else if (!sessionManager.hasSession() && !sessionManager.hasTrialSession()) {
            view?.showOrderSummary()
            // Passing null both clears deepLink and selects the "shop" page; with no session, this
            // falls to the sign-in URL or to nothing.
            onUrlOpened(null)
        }
    }

    private fun runWhenUserLoggedIn(userLoggedInCallback: () -> Unit) {
        // The block runs only through LoginObserver's success path. The view must be attached,
        // since it is read with !! here.
        usersRepository.fetchCurrentUser()
            .subscribe(LoginObserver(
                this,
                userLoggedInCallback,
                this.view!!
            ))
    }

    /**
     * Links the user fetch to the address lookup: the block passed in is handed on to the address
     * callback rather than run here.
     */
    private inner class LoginObserver(private val presenter: EldeNixPresenter,
                                      private val callback: () -> Unit,
                                      view: WebCartView
    ) : BasePresenter.SingleViewObserver<UserProfileEntity>(view) {

        override fun onSuccess(user: UserProfileEntity) {
            val validator = CompositeValidator()
            // For a valid user with a saved current address, that address is looked up by id; with
            // no current address, getAddresses(1) is subscribed instead. For an invalid user,
            // retry is shown and the block is dropped.
            if (validator.validate(user).isValid) {
                presenter.addressManager.currentAddress?.run {
                    presenter.addressesRepository.getAddressById(
                            id)
                        .subscribe(
                            CartAddressCallback(presenter,
                                callback,
                                presenter.view!!)
                        )
                } ?: presenter.addressesRepository.getAddresses(1).subscribe(
                    CartPageCallback(presenter,
                        callback,
                        presenter.view!!))
            } else {
                presenter.view?.showRetry()
            }
        }

        /**
         * A failed fetch shows retry, and the callback never runs.
         */
        override fun onError(e: Throwable) {
            presenter.view?.showRetry()
        }
    }
}
