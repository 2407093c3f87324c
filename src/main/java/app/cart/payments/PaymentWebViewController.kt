/*
 * Connects `PaymentPresenter` to a web cart page by serialising results with moshi and calling
 * JavaScript functions the page must define. `launchDropIn` starts the Braintree Drop-in activity
 * with `REQUEST_CODE` plus an offset. `onActivityResult` turns that offset back into an index into
 * `presenter.paymentInfos`. Success is pushed to the page as a `PaymentSuccess`. Cancellations and
 * errors go through `presenter.handleException`, which ends in `showPaymentFailure`.
 */
package app.cart.payments

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.analytics.event.PaymentMethodEvent
import app.cart.web.BaseWebCartView
import app.error2.UserCanceled
import app.logging.Logger
import app.res.dimen.JsonUtils
import com.braintreepayments.api.dropin.DropInRequest
import com.braintreepayments.api.dropin.DropInResult
import com.braintreepayments.api.models.CardNonce
import com.braintreepayments.api.models.GooglePaymentCardNonce
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.VenmoAccountNonce
import com.main.gopuff.presentation.cart.payments.PaymentFailure
import com.main.gopuff.presentation.cart.payments.PaymentSuccess
import com.main.gopuff.presentation.cart.payments.PaymentSystems

class PaymentWebViewController(presenter: PaymentPresenter) : BaseWebCartView<PaymentPresenter>(presenter), PaymentView {

    companion object {
        /**
         * Base of the accepted request codes; `onActivityResult` takes 1000 through 1100 inclusive
         * and reads anything above the base as an index.
         */
        private const val REQUEST_CODE = 1000
    }

    override fun showPaymentSuccess(paymentSuccess: PaymentSuccess) {
        // The JSON is bound to a variable and then passed to the page's handler, so the page
        // receives a parsed object.
        val js = """
            var data = ${JsonUtils.toJson(paymentSuccess, moshi)};
            onPaymentSuccess(data);
        """
        requireCartView().runJavascript(js)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For example, `launchDropIn` with offset 2 starts with code 1002, and here 1002 - 1000
        // picks `paymentInfos[2]`; codes outside the range are ignored entirely.
        if (requestCode in REQUEST_CODE..REQUEST_CODE + 100) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // If the result extra is missing the method returns with no success or failure
                    // sent to the page.
                    val result = data?.getParcelableExtra<DropInResult>("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT") ?: return
                    val paymentMethodIndex = requestCode - REQUEST_CODE
                    presenter.apply {
                        with(applicationEventManager) {
                            eventBus.post(PaymentMethodEvent(usersRepository.getCachedProfile()!!.id, result.paymentMethodType?.canonicalName!!))
                        }
                    }
                    val paymentInfo = presenter.paymentInfos.getOrNull(paymentMethodIndex)
                    // The first matching nonce class sets the method string, and any other nonce
                    // type is reported as "google_pay"; the purchase type stays null when no
                    // `PaymentInfo` sits at that index.
                    presenter.getView()?.showPaymentSuccess(PaymentSuccess(
                            if (result.paymentMethodNonce is GooglePaymentCardNonce) {
                                "google_pay"
                            } else if (result.paymentMethodNonce is CardNonce) {
                                "credit_card"
                            } else if (result.paymentMethodNonce is PayPalAccountNonce) {
                                "paypal"
                            } else if (result.paymentMethodNonce is VenmoAccountNonce) {
                                "venmo"
                            } else {
                                "google_pay"
                            }, result.paymentMethodNonce?.nonce!!,
                            result.deviceData, paymentInfo?.purchaseType))
                    // The log uses "unknown" when no payment method type is present.
                    Logger.logEvent("purchases",
                            "payment success",
                            mapOf("payment_method" to (result.paymentMethodType?.canonicalName
                                    ?: "unknown"), "event_type" to "payment_success"))

                }
                // A cancellation becomes `UserCanceled`, which `handleException` maps to code 1.
                Activity.RESULT_CANCELED -> {
                    presenter.apply { handleException(UserCanceled("User canceled")) }
                }
                else -> {
                    // Any other result reads the error extra; when it is absent, a plain
                    // `Exception` is used, which `handleException` maps to code 0 "Unknown error".
                    val error = data?.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR") as Exception?
                    presenter.apply { handleException(error ?: Exception("Some error happened")) }
                }
            }
        }
    }

    override fun showPaymentFailure(paymentFailure: PaymentFailure) {
        val js = """
            var data = ${JsonUtils.toJson(paymentFailure, moshi)};
            onPaymentFailure(data);
        """
        requireCartView().runJavascript(js)
    }

    override fun showPaymentSystems(paymentSystems: PaymentSystems) {
        val js = """
            var data = ${JsonUtils.toJson(paymentSystems, moshi)};
            onAvailablePaymentSystemsReceived(data);
        """
        requireCartView().runJavascript(js)
    }

    override fun showTokenError() {
        requireCartView().runJavascript("onAvailablePaymentSystemsFailed();")
    }

    override fun getHostActivity(): AppCompatActivity {
        // Assumes the cart view's activity is an `AppCompatActivity`; the cast throws otherwise.
        return requireCartView().activity as AppCompatActivity
    }

    override fun launchDropIn(paymentRequest: DropInRequest, requestCode: Int) {
        // The offset is added to `REQUEST_CODE` so `onActivityResult` can recognise the result and
        // recover the index.
        requireCartView().startActivityForResult(paymentRequest.getIntent(requireCartView().activity), REQUEST_CODE + requestCode)
    }

}
