/*
 * Drives an add-card form: it keeps the raw field values and per-field validity flags, then turns
 * a client token into a saved card through a chain of callbacks. A ClientTokenListener success
 * creates the payment fragment, registers the nonce and error listeners on it, and starts
 * device-data collection. The device-data callback builds and tokenizes the card, the nonce
 * callback sends the nonce and device data to the repository, and CardCreatedListener shows the
 * result. Each callback checks the bound view first, and detach unregisters the fragment
 * listeners.
 */
package app.payment.addcard

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.account.flow.PaymentMethodRepository
import app.analytics.event.ApplicationEventManager
import app.analytics.event.CalculationMode
import app.attribution2.CardFormValidator
import app.flags.CardNameRequiredFlag
import app.mvp.BaseView
import app.mvp.base.BasePresenter
import app.mvp.base.ViewBoundPresenter
import app.logging.Logger
import app.validation.Validator
import com.braintreepayments.api.exceptions.BraintreeError
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.braintreepayments.api.models.CardBuilder
import com.braintreepayments.api.models.PaymentMethodNonce
import com.main.gopuff.R
import com.main.gopuff.data.entity.GetClientTokenResponseEntity
import com.main.gopuff.data.entity.PaymentMethodEntity
import com.braintreepayments.api.Card
import com.braintreepayments.api.BraintreeFragment as PaymentFragment
import com.braintreepayments.api.exceptions.InvalidArgumentException as InvalidTokenException
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener as NonceCreatedListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener as PaymentErrorListener
import com.braintreepayments.api.interfaces.BraintreeResponseListener as ResponseListener
import com.braintreepayments.api.DataCollector
import app.res.dimen.JsonUtils

class AddCardPresenter(
    val context: Context,
    val cardsRepository: PaymentMethodRepository,
    val cardValidator: CardFormValidator,
    val applicationEventManager: ApplicationEventManager,
    val cardNameRequiredFlag: CardNameRequiredFlag
) : ViewBoundPresenter<CardPaymentView>() {

    /**
     * Raw form values set from outside; only DeviceDataListener reads them, when it builds the
     * card.
     */
    var cardNumber: String? = null
    var cvvCode: String? = null
    var zipCode: String? = null
    var expirationDate: String? = null
    var cardholderName: String? = null
    var streetAddress: String? = null
    var extendedAddress: String? = null
    var city: String? = null
    var state: String? = null
    var countryCode: String? = null
    /**
     * Created in ClientTokenListener.onSuccess and still null until a token arrives, so detach
     * checks it before removing listeners.
     */
    var braintreeFragment: PaymentFragment? = null
    /**
     * Passed unchanged to createCard and may be null.
     */
    var reason: String? = null

    val deviceDataListener = DeviceDataListener()
    val nonceListener = NonceListener()
    val errorListener = ErrorListener()
    /**
     * One flag per required field, all starting invalid; the flag is read only here, so the key
     * set is fixed when the presenter is built: 4 keys when it is off, 8 when it is on.
     */
    val validationResults: HashMap<String, Boolean> = HashMap<String, Boolean>().apply {
        put("credit.cart.validator.cvv", false)
        put("credit.cart.validator.zip", false)
        put("credit.cart.validator.expire.date", false)
        put("credit.cart.validator.number", false)
        if (cardNameRequiredFlag.isEnabled()) {
            put("credit.cart.validator.cardholder.name", false)
            put("credit.cart.validator.street.address", false)
            put("credit.cart.validator.city", false)
            put("credit.cart.validator.state", false)
        }
    }

    override fun setView(view: CardPaymentView) {
        super.setView(view)
        applicationEventManager.postResumeEvent(screenType)
    }

    /**
     * Looks only at the first error of each level: if it has no message, recursion goes into its
     * field errors, and later siblings are never checked. For [A(null, [B("Invalid")]), C("x")]
     * the result is "Invalid"; for an empty list it is null.
     */
    fun findFirstErrorMessage(errors: List<BraintreeError>): String? {
        val error = errors.firstOrNull() ?: return null
        return error.message ?: error.fieldErrors?.let { findFirstErrorMessage(it) }
    }

    override fun detach() {
        super.detach()
        if (braintreeFragment != null) {
            braintreeFragment!!.removeListener(nonceListener)
            braintreeFragment!!.removeListener(errorListener)
        }
    }

    /**
     * Only FieldError entries are reported, renamed to analytics names; other error types and
     * unknown field names are dropped, so the event may carry an empty list.
     */
    fun trackValidationErrors(validationErrors: List<Validator.ValidationError>) {
        applicationEventManager.postFormValidationEvent(
                screenType,
                validationErrors.filterIsInstance<Validator.FieldError>()
                        .mapNotNull { fieldError ->
                            when (fieldError.fieldName) {
                                "credit.cart.validator.cardholder.name" -> "cardholder_name"
                                "credit.cart.validator.street.address" -> "street_address"
                                "credit.cart.validator.city" -> "city"
                                "credit.cart.validator.state" -> "state"
                                "credit.cart.validator.number" -> "card_number"
                                "credit.cart.validator.expire.date" -> "expiration_date"
                                "credit.cart.validator.cvv" -> "cvv"
                                "credit.cart.validator.zip" -> "zip"
                                else -> null
                            }
                        }
        )
    }

    /**
     * True only when every flag is true; with 4 keys and one still false, the fold yields false.
     */
    fun isFormValid(): Boolean =
        validationResults.values.fold(true) { acc, current -> acc && current }

    /**
     * Read on every call, unlike the key set in validationResults.
     */
    val screenType: CalculationMode
        get() =
            if (cardNameRequiredFlag.isEnabled()) {
                CalculationMode.Extended
            } else {
                CalculationMode.Original
            }

    /**
     * Callback which starts card tokenization. In order to create a nonce we have to have device data first.
     */
    inner class DeviceDataListener : ResponseListener<String> {

        var deviceData: String? = null

        override fun onResponse(responseString: String) {
            // ignore callbacks arriving after the view was detached
            if (view == null) {
                return
            }
            // Stored before tokenizing so NonceListener can read it once the nonce arrives.
            deviceData = responseString

            val cardBuilder = CardBuilder().apply {
                // The tab string and the formatter's spaces are stripped from the number before
                // tokenizing. A null cardNumber throws here.
                cardNumber(cardNumber!!.replace(view!!.viewContext.getString(R.string.tab), "").replace(" ", ""))
                cvv(cvvCode)
                postalCode(zipCode)
                cardholderName(cardholderName)

                // Empty address parts are sent as null, while cvv, zip and cardholder name are
                // passed as they are.
                streetAddress(if (streetAddress.isNullOrEmpty()) null else streetAddress)
                extendedAddress(if (extendedAddress.isNullOrEmpty()) null else extendedAddress)

                locality(if (city.isNullOrEmpty()) null else city)

                region(if (state.isNullOrEmpty()) null else state)

                countryCode(if (countryCode.isNullOrEmpty()) null else countryCode)

                // expiration date is entered as "month/year"
                val date = expirationDate
                if (TextUtils.isEmpty(date)) {
                    expirationMonth(null)
                    expirationYear(null)
                } else {
                    // Trailing empty pieces are dropped, so "12/" yields ["12"] and leaves the year
                    // unset. "12/25" sets month "12" and year "25". "/25" sets the month to "".
                    val split = date!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    expirationMonth(split[0])
                    if (split.size > 1) {
                        expirationYear(split[1])
                    }
                }
            }

            // The outcome comes back through the nonceListener or errorListener registered on this
            // fragment.
            Card.tokenize(braintreeFragment, cardBuilder)
        }
    }

    /**
     * Callback which fires after the credit card was tokenized.
     * We have to have `PaymentMethodNonce` object to make new card.
     */
    inner class NonceListener : NonceCreatedListener {
        override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
            // ignore callbacks arriving after the view was detached
            if (view == null) {
                return
            }
            // deviceData was set in DeviceDataListener before tokenizing started, so it is
            // normally present here.
            cardsRepository.createCard(
                            paymentMethodNonce.nonce,
                            deviceDataListener.deviceData!!,
                            reason
                    )
                    .subscribe(CardCreatedListener(view!!))
        }

    }

    /**
     * Shows the tokenization error on the view.
     */
    inner class ErrorListener : PaymentErrorListener {
        override fun onError(error: Exception) {
            // ignore callbacks arriving after the view was detached
            if (view == null) {
                return
            }
            // The generic message stays unless an ErrorWithResponse carries a field error with a
            // message, so message is never null at showTitle.
            var message: String? = context.getString(R.string.error_message_add_credit_card_problem)
            if (error is ErrorWithResponse) {
                val fieldMessage = findFirstErrorMessage(error.fieldErrors)
                if (fieldMessage != null) {
                    message = fieldMessage
                }
            }
            // Hides the progress shown while the card was in flight, then shows the message and
            // reports it for analytics.
            view!!.setProgressVisible(false)
            view!!.showTitle(message!!)
            applicationEventManager.postNamedEvent(
                screenType,
                message
            )
        }
    }

    /**
     * Receives the ClientToken which is used in order to tokenize the credit card.
     */
    inner class ClientTokenListener(view: BaseView) : BasePresenter.SingleViewObserver<GetClientTokenResponseEntity>(view) {

        /**
         * After the base handling, the error text is reported for analytics and may be null.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            applicationEventManager.postNamedEvent(
                screenType,
                e.message
            )
        }

        override fun onSuccess(clientToken: GetClientTokenResponseEntity) {
            // ignore the token when the view was already detached
            if (this@AddCardPresenter.view == null) {
                return
            }
            try {
                // The host activity is cast to AppCompatActivity. Listeners are added before
                // device data is collected, so tokenize results from the later callback are not
                // missed.
                braintreeFragment = PaymentFragment.newInstance(this@AddCardPresenter.view?.hostActivity as AppCompatActivity, clientToken.token)
                braintreeFragment!!.addListener(nonceListener)
                braintreeFragment!!.addListener(errorListener)

                // Triggers DeviceDataListener.onResponse, which starts tokenization.
                DataCollector.collectDeviceData(braintreeFragment, deviceDataListener)
            } catch (e: InvalidTokenException) {
                // A token rejected by newInstance ends the flow here: no device data is collected
                // and no card is tokenized.
                this@AddCardPresenter.view!!.showTitle(this@AddCardPresenter.view!!.viewContext.getString(R.string.error_message_processing_credit_card))
                applicationEventManager.postNamedEvent(
                    screenType,
                    e.message
                )
            }
        }
    }

    /**
     * Notified when the card is added.
     */
    inner class CardCreatedListener(view: BaseView) : BasePresenter.SingleViewObserver<PaymentMethodEntity>(view) {

        override fun onError(e: Throwable) {
            super.onError(e)
            applicationEventManager.postNamedEvent(
                screenType,
                e.message
            )
        }

        /**
         * Logging and the enter event run even when the view has already detached; only the view
         * updates are guarded.
         */
        override fun onSuccess(cardEntity: PaymentMethodEntity) {
            Logger.logEvent("credit_cards", "Credit card added", JsonUtils.eventParams("document_scanned_success"))
            Logger.logEvent("checkout", "Document scanned", JsonUtils.eventParams("document_scanned_success"))
            applicationEventManager.postEnterEvent(screenType)

            if (this@AddCardPresenter.view != null) {
                this@AddCardPresenter.view!!.setProgressVisible(false)
                this@AddCardPresenter.view!!.showPaymentMethod(cardEntity)
            }
        }
    }

    /**
     * The member and the String? extension would compile to the same JVM signature, so the member
     * gets its own JVM name.
     */
    @JvmName("trimWhitespaceOf") fun trimWhitespace(text: String?): String? = text.trimWhitespace()

    // trims characters up to ' ' from both ends
    fun String?.trimWhitespace(): String? {
        if (this == null) {
            return null
        }
        var firstIndex = 0
        var end = this.length - 1
        var startFound = false

        // Two phases: firstIndex first moves past leading characters up to ' ', then end moves
        // back past trailing ones. For "  ab \n", firstIndex stops at 2 and end at 3, giving "ab".
        while (firstIndex <= end) {
            val index = if (!startFound) firstIndex else end
            val match = this[index] <= ' '
            if (!startFound) {
                if (!match) {
                    startFound = true
                } else {
                    firstIndex += 1
                }
            } else {
                if (!match) {
                    break
                }
                end -= 1
            }
        }

        // An all-blank string leaves firstIndex at end + 1, and an empty string skips the loop;
        // both return "".
        return this.subSequence(firstIndex, end + 1).toString()
    }
}
