/*
 * Lets a web cart page list the available payment systems and start a payment, with all failures
 * ending in one reporting path. The presenter reacts to `RequestEvent` and `SelectEvent` from an
 * `EventBus`, but only between `register` and `unregister`. A payment-systems request fetches a
 * Braintree client token and maps it into a list of `PaymentSystem` for `PaymentSystemsObserver`.
 * A payment selection posts an analytics event, then hands the token to `ClientTokenCallback`.
 * Errors go through `handleException`, which sets a numeric code, and then `reportFailure`, which
 * posts analytics and tells the view.
 */
package app.cart.payments

import app.account.flow.AuthRepository
import app.account.flow.PaymentMethodRepository
import app.account.support.SessionManager
import app.analytics.event.ApplicationEventManager
import app.analytics.event.PaymentEvent
import app.analytics.event.RequestFailedEvent
import app.error2.PlaceException
import app.error2.UserCanceled
import app.mvp.base.ViewBoundPresenter
import com.braintreepayments.api.exceptions.AuthenticationException
import com.braintreepayments.api.exceptions.AuthorizationException
import com.braintreepayments.api.exceptions.ConfigurationException
import com.braintreepayments.api.exceptions.DownForMaintenanceException
import com.braintreepayments.api.exceptions.ServerException
import com.braintreepayments.api.exceptions.UnexpectedException
import com.braintreepayments.api.exceptions.UpgradeRequiredException
import com.main.gopuff.data.entity.GetClientTokenResponseEntity
import com.main.gopuff.presentation.cart.payments.PaymentSystem
import io.reactivex.Observable
import io.reactivex.functions.Function
import com.main.gopuff.data.entity.trial.PaymentInfo
import com.main.gopuff.data.entity.trial.RequestEvent
import app.bridge.NativeCapability
import com.main.gopuff.data.entity.trial.SelectEvent
import app.bridge.PageTarget
import com.main.gopuff.presentation.cart.payments.PaymentFailure
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class PaymentPresenter constructor(
        val sessionManager: SessionManager,
        @JvmField val cardsRepository: PaymentMethodRepository,
        @JvmField val applicationEventManager: ApplicationEventManager,
        @JvmField val usersRepository: AuthRepository
) : ViewBoundPresenter<PaymentView>() {

    /**
     * Read by `PaymentWebViewController.onActivityResult`, which indexes it by the request-code
     * offset through `getOrNull`, so a short list gives a null purchase type rather than an
     * exception.
     */
    @JvmField var paymentInfos: List<PaymentInfo> = ArrayList()

    /**
     * Delivered on the main thread, so the view can be used directly; events arrive only while
     * `register` has been called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestEvent(event: RequestEvent) {
        when (event.type) {
            NativeCapability.AvailablePaymentSystems -> {
                // With no session the request is dropped, and the presenter sends the view neither
                // systems nor a failure.
                if (sessionManager.hasSession())
                    // The token is fetched on the io scheduler, turned into an `Observable` so the
                    // mapper can `flatMap` it into a list of `PaymentSystem`, and switched back to
                    // the main thread before the observer receives the result with the view.
                    cardsRepository.fetchClientToken()
                            .subscribeOn(Schedulers.io())
                            .toObservable()
                            .flatMap(PaymentMethodsMapper<Any, Any>(this) as Function<GetClientTokenResponseEntity, Observable<List<PaymentSystem>>>)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(PaymentSystemsObserver(this, getView()!!))
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectEvent(event: SelectEvent) {
        when (event.type) {
            PageTarget.Payment -> {
                if (sessionManager.hasSession()) {
                    val paymentSystem = event.paymentSystem
                    val paymentInfo = event.paymentInfo
                    // Both halves of the selection are needed; if either is null the payment is
                    // not attempted and a failure with code 2 is reported instead.
                    if (paymentSystem != null && paymentInfo != null) {
                        // The payment analytics event is posted before the token fetch, so it is
                        // sent even if the payment later fails.
                        applicationEventManager.eventBus.post(PaymentEvent(usersRepository.getCachedProfile()!!.id, paymentSystem, paymentInfo))
                        val saveInVault: Boolean = event.saveInVault
                        // No scheduler is applied here, unlike the payment-systems branch; the
                        // callback gets everything it needs to continue the payment.
                        cardsRepository.fetchClientToken()
                                .subscribe(ClientTokenCallback(this,
                                        paymentSystem,
                                        saveInVault,
                                        paymentInfo,
                                        getView()!!))
                    } else {
                        reportFailure(PaymentFailure(2, "Calculation parsing error"))
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Analytics are posted first and do not depend on a view being attached; `showPaymentFailure`
     * is skipped when `getView()` is null.
     */
    fun reportFailure(paymentFailure: PaymentFailure) {
        applicationEventManager.eventBus.post(RequestFailedEvent(usersRepository.getCachedProfile()!!.id, paymentFailure.message!!, paymentFailure.code))
        getView()?.showPaymentFailure(paymentFailure)
    }

    override fun register(eventBus: EventBus) {
        eventBus.register(this)
    }

    override fun unregister(eventBus: EventBus) {
        eventBus.unregister(this)
    }

    /**
     * Converts any exception into a `PaymentFailure`. The listed Braintree exceptions give code 20
     * and keep their message, with a fallback text. `UserCanceled` gives 1 and `PlaceException`
     * gives 3, both using the exception's message. Anything else gives 0 with its message
     * replaced. For example, `UserCanceled("User canceled")` becomes `PaymentFailure(1, "User
     * canceled")`.
     */
    fun handleException(exception: Exception) {
        val paymentFailure = when (exception) {
            is AuthenticationException, is AuthorizationException, is UpgradeRequiredException, is ConfigurationException, is ServerException, is UnexpectedException, is DownForMaintenanceException -> {
                PaymentFailure(20, exception.message ?: "Failed to init braintree")
            }
            is UserCanceled -> {
                PaymentFailure(1, exception.message!!)
            }
            is PlaceException -> {
                PaymentFailure(3, exception.message!!)
            }
            else -> {
                PaymentFailure(0, "Unknown error")
            }
        }
        reportFailure(paymentFailure)
    }

    /**
     * The `id` becomes the `PaymentSystem` id and `displayName` its `cardType` in
     * `PaymentSystemsCombiner`.
     */
    enum class PaymentMethodKind(val id: Long,
                                 val displayName: String) {
        GooglePay(-3, "Google Pay"),
        Venmo(-4, "Venmo"),
        PayPal(-5, "PayPal");

    }

    companion object {
        /**
         * A receiver extension, so callers need a presenter in scope; any string not listed falls
         * back to `GooglePay`, for example "credit_card" gives id -3.
         */
        fun PaymentPresenter.toPaymentMethodKind(paymentSystem: String) = when (paymentSystem) {
            "google_pay" -> PaymentMethodKind.GooglePay
            "venmo" -> PaymentMethodKind.Venmo
            "paypal" -> PaymentMethodKind.PayPal
            else -> PaymentMethodKind.GooglePay
        }
    }

}
