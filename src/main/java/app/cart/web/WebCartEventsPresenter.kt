/*
 * Turns events from the web cart's bridge into app actions: deeplinks, payment and external URL
 * opens, updates to the payment and address of the MixUser, analytics logging, the privacy
 * preference and logout. The caller decides the bus lifetime through register and unregister.
 * Handlers run on the main thread and act through the bound WebCheckoutCallbacks view, so they do
 * nothing to the UI while no view is bound.
 */
package app.cart.web

import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import app.account.flow.AuthRepository
import app.account.flow.UserSubscriptionConsumer
import app.account.support.MixUserSync
import app.account.support.SessionManager
import app.analytics.event.PutSellingDataEdit
import app.analytics.event.SellingDataPreferences
import app.bridge.LinkType
import app.bridge.PageTarget
import app.bridge.PrivacyAction
import app.logging.Logger
import app.mvp.base.ViewBoundPresenter
import app.res.dimen.JsonUtils
import com.main.gopuff.data.entity.trial.CcpaEvent
import com.main.gopuff.data.entity.trial.LogEvent
import com.main.gopuff.data.entity.trial.LogoutEvent
import com.main.gopuff.data.entity.trial.EldenixAuthorizedEvent
import com.main.gopuff.data.entity.trial.OpenEvent
import com.main.gopuff.data.entity.trial.SelectContactsEvent
import com.main.gopuff.data.entity.trial.SelectEvent
import com.main.gopuff.data.entity.trial.UserInfoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebCartEventsPresenter(
    private val usersRepository: AuthRepository,
    private val webCartManager: MixUserSync,
    private val sessionManager: SessionManager,
    private val appsFlyerEventManager: SellingDataPreferences
) : ViewBoundPresenter<WebCheckoutCallbacks>() {

    /**
     * Unlike a presenter that subscribes in setView, this one is registered on whatever bus the
     * caller passes. The caller must pair each call with unregister on the same bus.
     */
    override fun register(eventBus: EventBus) {
        eventBus.register(this)
    }

    override fun unregister(eventBus: EventBus) {
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectEvent(event: SelectEvent) = when (event.type) {
        PageTarget.Product -> openProduct(event)
        PageTarget.Checkout -> when (sessionManager.hasSession()) {
            true -> view?.onCheckoutStarted()
            false -> Unit
        }
        PageTarget.Fam -> view?.openUri(buildDeeplink("fam", null))
        PageTarget.Address -> when (sessionManager.hasSession()) {
            true -> view?.openUri(buildDeeplink("addresses", event.reason))
            false -> Unit // Do nothing
        }
        PageTarget.AddressAdd -> view?.openUri(buildDeeplink("add_address", event.reason))
        PageTarget.PaymentMethods -> when (sessionManager.hasSession()) {
            true -> view?.openUri(buildDeeplink("cards", null))
            false -> Unit
        }
        PageTarget.PaymentAdd -> when (sessionManager.hasSession()) {
            true -> view?.openUri(buildDeeplink("add_card",  event.reason))
            false -> Unit
        }
        PageTarget.Retry -> when (sessionManager.hasSession()) {
            true -> view?.refresh()
            false -> Unit
        }
        else -> Unit
    }

    private fun openProduct(event: SelectEvent) {
        view?.openUri(buildDeeplink(event.productId.toString(), null))
    }

    private fun buildDeeplink(path: String, reason: String?): Uri {
        val uriBuilder = Uri.Builder().scheme("shopapp").authority("open").path(path)
        reason?.let { uriBuilder.appendQueryParameter("reason", it) }
        return uriBuilder.build()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectContactsEvent(event: SelectContactsEvent) = when (sessionManager.hasSession()) {
        true -> view?.showMessage(event.code)
        false -> Unit
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenEvent(event: OpenEvent) {
        // An event with a null type is ignored entirely.
        when (event.type ?: return) {
            LinkType.PURCHASE -> {
                val paymentUrl = extractLink(event)
                // A payment URL opens only when it is non-empty and matches Patterns.WEB_URL.
                // Other text is dropped without notice to the view.
                if (paymentUrl != null && !TextUtils.isEmpty(paymentUrl) &&
                        Patterns.WEB_URL.matcher(paymentUrl).matches()) {
                    // Navigation is shown unless showNavigation is explicitly false, so a null
                    // value counts as true.
                    view?.openPaymentUrl(Uri.parse(paymentUrl), event.title, event.showNavigation != false)
                }
            }

            LinkType.EXTERNAL -> {
                val link = extractLink(event)
                if (link != null && !TextUtils.isEmpty(link)) {
                    view?.openUri(Uri.parse(link))
                }
            }
            else -> {}
        }
    }

    private fun extractLink(event: OpenEvent): String? = event.url

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserIntoEvent(event: UserInfoEvent) {
        if (!webCartManager.hasMixUser()) {
            // No mix user, nothing to sync.
        } else {
            // A null state value gives a null paymentId here, so any non-null event id triggers an
            // update. An equal id skips the write.
            when (webCartManager.mixUserState.value?.paymentId) {
                event.paymentId -> Unit // Nothing to do here.
                else -> {
                    // Update the payment card used by the MixUser.
                    webCartManager.updatePaymentId(event.paymentId)
                }
            }

            when (webCartManager.mixUserState.value?.addressId) {
                event.addressId -> Unit // Nothing to do here.
                else -> {
                    // Update the address used by the MixUser.
                    webCartManager.addressId(event.addressId)
                }
            }
        }

        // When the subscription changed, the current user is fetched and handed to
        // UserSubscriptionConsumer. Only completion is kept, and the subscription goes to
        // addDisposable so it is tied to this presenter.
        when (event.subscriptionUpdated) {
            true -> usersRepository.fetchCurrentUser()
                .doOnSuccess(UserSubscriptionConsumer<Any>(usersRepository))
                .ignoreElement()
                .subscribe()
                .let { addDisposable(it) }
            false -> Unit
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogEvent(event: LogEvent) {
        // A null message is skipped. Every other message is logged under the "webcart_log" tag.
        event.logMessage?.let {
            logToAnalytics(it)
        }
    }

    private fun logToAnalytics(message: String) {
        Logger.log("webcart_log", message, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCcpaEvent(event: CcpaEvent) {
        // Only the do-not-sell request writes the preference, and it always writes enabled = false.
        if (event.action == PrivacyAction.DoNotSellData) {
            // The write goes through JsonUtils.edit on the shared preferences held by
            // appsFlyerEventManager.
            JsonUtils.edit(appsFlyerEventManager.sharedPreferences, PutSellingDataEdit(false))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        // The repository is logged out before the view clears the cart. Without a view, only the
        // logout happens.
        usersRepository.logout()
        view?.clearCart()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEldenixAuthorized(event: EldenixAuthorizedEvent) {
        view?.onRetry()
    }
}
