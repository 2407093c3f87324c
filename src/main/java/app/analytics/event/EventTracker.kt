/*
 * Turns EventBus events into analytics records sent to Logger and to SNS notifiers. Most handlers
 * run on the main thread, start a fresh parameter map from buildBaseParams or
 * buildDeliveryZoneParams, add the event's own fields, write the map to Logger through logEvent
 * and then pass it to publishEvent. publishEvent drops the record while the network manager
 * reports no connection. Otherwise it wraps message building in a Single that runs on an
 * io-scheduler thread and hands the resulting string to SnsMessageForwarder, which publishes it
 * through the chosen notifier. No map is shared between events. Handlers fill their map completely
 * before calling publishEvent, and the callable that builds the message is only invoked later, on
 * the io thread.
 */
@file:Suppress("DEPRECATION_ERROR") // toLowerCase, as the sinks have always sent it

package app.analytics.event

import android.content.Context
import app.account.flow.AuthRepository
import app.account.support.AddressPreferences
import app.attribution2.DeviceUtils
import app.auth.prefs.NetworkManager
import app.logging.Logger
import app.notify.AppsflyerNotifier
import app.notify.UserActivityNotifier
import com.appsflyer.AppsFlyerLib
import com.squareup.moshi.Moshi
import com.amazonaws.services.sns.model.PublishResult
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subscribes to the received events and triggers:
 *
 * 1) writing the event and its params to the log
 * 2) sending the event to the SNS publishers while the network is connected
 */
class EventTracker(
    @JvmField val context: Context,
    private val snsPublisher: AppsflyerNotifier,
    private val snsUserActivityPublisher: UserActivityNotifier,
    @JvmField val moshi: Moshi,
    @JvmField val usersRepository: AuthRepository,
    private val networkManager: NetworkManager,
    private val addressManager: AddressPreferences,
    private val appsFlyer: AppsFlyerLib
) {

    /**
     * Tag under which logEvent writes every record to Logger.
     */
    companion object {
        const val TAG = "s0"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickProductEvent(event: ClickProductEvent) {
        buildDeliveryZoneParams()
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickRelatedProductEvent(event: ClickRelatedProductEvent) {
        buildDeliveryZoneParams()
        throw NullPointerException()
    }


    /**
     * Adds the event's user, zip, spent time and delivery zone params, creates the "action" and
     * "zip" attributes, writes the event to the log and sends it to both SNS publishers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressAddedEvent(event: AddressAddedEvent) {
        // orEmpty turns a null address into an empty string, so the "zip" entry is a non-null
        // string in both params and eventAttr even when the event carries no address.
        val zipCode = event.address.orEmpty()

        // Starts from the base map, which holds the appsflyer id and the two build strings; none
        // of the keys added below share a name with those, so nothing from the base is
        // overwritten.
        val params = buildBaseParams()
        params["param_user_id"] = event.timestamp
        params["zip"] = zipCode
        params["param_in_delivery_zone"] = event.deliveryZone.id
        params["param_spent_time"] = event.duration
        params["gp_delivery_zone_id"] = event.deliveryZone.id
        params["gp_delivery_zone_name"] = event.deliveryZone.name

        // eventAttr is passed to publishEvent next to the params rather than inside them. Its
        // "action" depends only on isOutOfZone: an out-of-zone delivery zone gives
        // "add_address_out_of_zone", and any other zone gives "add_address_in_zone".
        val eventAttr = mapOf(
            "action" to if (event.deliveryZone.isOutOfZone) {
                "add_address_out_of_zone"
            } else {
                "add_address_in_zone"
            },
            "zip" to zipCode
        )
        // The record is logged once but published twice below. Each publishEvent call checks
        // connectivity on its own and starts its own Single from the same params and attributes.
        logEvent("gp_address_added", params)
        publishEvent(params, "gp_address_added", eventAttr)
        // Passing snsUserActivityPublisher replaces the default snsPublisher. It compiles because
        // the parameter type is AppsflyerNotifier, so UserActivityNotifier is a subtype of it.
        publishEvent(params, "gp_address_added", eventAttr, snsUserActivityPublisher)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedirectCategoryEvent(event: RedirectCategoryEvent) {
        buildDeliveryZoneParams()
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationEvent(event: AuthenticationEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickLogoutEvent(event: ClickLogoutEvent) {
        // Pattern shared by the plain handlers below: a fresh base map, the event's fields, a
        // Logger entry, then a publish to the default snsPublisher with no attributes.
        val params = buildBaseParams()
        params["param_user_id"] = event.timestamp
        params["param_screen"] = event.screen
        logEvent("gp_click_logout", params)
        publishEvent(params, "gp_click_logout")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCorrectEmailEvent(event: CorrectEmailEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = event.timestamp
        params["param_user_email"] = event.userEmail
        params["param_spent_time"] = event.duration
        logEvent("gp_correct_email", params)
        publishEvent(params, "gp_correct_email")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCorrectPhoneNumberEvent(event: CorrectPhoneNumberEvent) {
        val params = buildBaseParams()
        params["param_phone_number"] = event.phoneNumber
        params["param_spent_time"] = event.timestamp
        logEvent("gp_correct_phone_number", params)
        publishEvent(params, "gp_correct_phone_number")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeeplinkEvent(event: DeeplinkEvent) {
        // Unlike most handlers, this one publishes without calling logEvent, so deeplink records
        // reach SNS but not Logger from here.
        val params = buildBaseParams()
        params["deeplink_url"] = event.deeplinkUrl
        // The safe call yields null when there is no cached profile, and toString on that null
        // gives the string "null". The key is therefore always present and always a string.
        params["param_user_id"] = usersRepository.getCachedProfile()?.id.toString()
        publishEvent(params, "gp_deeplink_received")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetFacebookTokenErrorEvent(event: GetFacebookTokenErrorEvent) {
        val params = buildBaseParams()
        params["param_facebook_error"] = event.facebookError
        logEvent("gp_get_facebook_token_error", params)
        publishEvent(params, "gp_get_facebook_token_error")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIncorrectEmailEvent(event: IncorrectEmailEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = event.timestamp
        params["param_user_email"] = event.userEmail
        logEvent("gp_incorrect_email", params)
        publishEvent(params, "gp_incorrect_email")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIncorrectPhoneNumberEvent(event: IncorrectPhoneNumberEvent) {
        val params = buildBaseParams()
        params["param_phone_number"] = event.phoneNumber
        logEvent("gp_incorrect_phone_number", params)
        publishEvent(params, "gp_incorrect_phone_number")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvalidVerificationCodeEvent(event: InvalidVerificationCodeEvent) {
        val params = buildBaseParams()
        params["param_verification_code"] = event.verificationCode
        logEvent("gp_invalid_verification_code", params)
        publishEvent(params, "gp_invalid_verification_code")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenAddAddressScreenEvent(event: OpenAddAddressScreenEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = event.timestamp
        logEvent("gp_open_add_address_screen", params)
        publishEvent(params, "gp_open_add_address_screen")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenAddressSuggestionsSubscreenEvent(event: OpenAddressSuggestionsSubscreenEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = event.timestamp
        logEvent("gp_open_address_suggestions_subscreen", params)
        publishEvent(params, "gp_open_address_suggestions_subscreen")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenEnterEmailScreenEvent(event: OpenEnterEmailScreenEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = event.id
        logEvent("gp_open_enter_email_screen", params)
        publishEvent(params, "gp_open_enter_email_screen")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenMapSubscreenEvent(event: OpenMapSubscreenEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = event.id
        logEvent("gp_open_map_subscreen", params)
        publishEvent(params, "gp_open_map_subscreen")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResendCodeFailedEvent(event: ResendCodeFailedEvent) {
        val params = buildBaseParams()
        // Error handlers put the event's error value under "param_error" unchanged.
        params["param_error"] = event.error
        logEvent("gp_resend_code_failed", params)
        publishEvent(params, "gp_resend_code_failed")
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: LogoutEvent2) {
        val params = buildDeliveryZoneParams()
        params["af_content_type"] = "product"
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectAddressSuggestionEvent(event: SelectAddressSuggestionEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = event.id
        logEvent("gp_select_address_suggestion", params)
        publishEvent(params, "gp_select_address_suggestion")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendAddressEvent(event: SendAddressEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = event.id
        params["param_address"] = event.address
        logEvent("gp_send_address", params)
        publishEvent(params, "gp_send_address")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendAddressFailedEvent(event: SendAddressFailedEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = event.timestamp
        params["param_address"] = event.address
        params["param_error"] = event.error
        logEvent("gp_send_address_failed", params)
        publishEvent(params, "gp_send_address_failed")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendEmailEvent(event: SendEmailEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = event.timestamp
        params["param_user_email"] = event.userEmail
        logEvent("gp_send_email", params)
        publishEvent(params, "gp_send_email")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendEmailFailedEvent(event: SendEmailFailedEvent) {
        val params = buildBaseParams()
        params["param_error"] = event.error
        logEvent("gp_send_email_failed", params)
        publishEvent(params, "gp_send_email_failed")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPhoneNumberEvent(event: SendPhoneNumberEvent) {
        val params = buildBaseParams()
        params["param_phone_number"] = event.phoneNumber
        logEvent("gp_send_phone_number", params)
        publishEvent(params, "gp_send_phone_number")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPhoneNumberFailedEvent(event: SendPhoneNumberFailedEvent) {
        val params = buildBaseParams()
        params["param_error"] = event.error
        logEvent("gp_send_phone_number_failed", params)
        publishEvent(params, "gp_send_phone_number_failed")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendVerificationCodeEvent(event: SendVerificationCodeEvent) {
        val params = buildBaseParams()
        params["param_verification_code"] = event.verificationCode
        logEvent("gp_send_verification_code", params)
        publishEvent(params, "gp_send_verification_code")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendVerificationCodeFailedEvent(event: MessageEvent) {
        val params = buildBaseParams()
        params["param_error"] = event.error
        logEvent("gp_send_verification_code_failed", params)
        publishEvent(params, "gp_send_verification_code_failed")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionCreatedEvent(event: SessionCreatedEvent) {
        val params = buildBaseParams()
        // Session events send the time to load under "ttl" and skip logEvent. The session type is
        // sent by its serializationName.
        params["ttl"] = event.timeToLoad
        params["type"] = event.type.serializationName
        params["param_user_id"] = usersRepository.getCachedProfile()?.id.toString()
        // The platform tag is added only by the two session handlers and by no other handler in
        // this class.
        params["os_version"] = DeviceUtils.getPlatformTag()
        publishEvent(params, "gp_session_created")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionRestoredEvent(event: SessionRestoredEvent) {
        // Same shape as onSessionCreatedEvent, minus the "type" key.
        val params = buildBaseParams()
        params["ttl"] = event.timeToLoad
        params["param_user_id"] = usersRepository.getCachedProfile()?.id.toString()
        params["os_version"] = DeviceUtils.getPlatformTag()
        publishEvent(params, "gp_session_restored")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignInFacebookFailedEvent(event: SignInFacebookFailedEvent) {
        val params = buildBaseParams()
        params["param_error"] = event.error
        logEvent("gp_sign_in_facebook_failed", params)
        publishEvent(params, "gp_sign_in_facebook_failed")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignedInFacebookEvent(event: SignedInFacebookEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = event.startTime
        params["param_spent_time"] = event.endTime
        logEvent("gp_signed_in_facebook", params)
        publishEvent(params, "gp_signed_in_facebook")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignedInPhoneNumberEvent(event: SignedInPhoneNumberEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = event.timestamp
        logEvent("gp_signed_in_phone_number", params)
        publishEvent(params, "gp_signed_in_phone_number")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onValidVerificationCodeEvent(event: ValidVerificationCodeEvent) {
        val params = buildBaseParams()
        params["param_verification_code"] = event.verificationCode
        params["param_spent_time"] = event.timestamp
        logEvent("gp_valid_verification_code", params)
        publishEvent(params, "gp_valid_verification_code")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebViewLoadedEvent(event: WebViewLoadedEvent) {
        val params = buildBaseParams()
        // Like the session events, this sends "ttl" and the cached profile id and writes nothing
        // to Logger.
        params["ttl"] = event.timeToLoad
        params["param_user_id"] = usersRepository.getCachedProfile()?.id.toString()
        publishEvent(params, "gp_webview_loaded")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickEnterMobileNumberEvent(event: ClickEnterMobileNumberEvent) {
        // Events with no fields of their own still send the three base params.
        val params = buildBaseParams()
        logEvent("gp_click_enter_mobile_number", params)
        publishEvent(params, "gp_click_enter_mobile_number")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickHomeEvent(event: ClickHomeEvent) {
        // Only delivery-zone params are sent here, with no base params. When there is no current
        // address or delivery zone, the published map is empty.
        val params = buildDeliveryZoneParams()
        publishEvent(params, "gp_click_home")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickLoginFacebookEvent(event: ClickLoginFacebookEvent) {
        val params = buildBaseParams()
        logEvent("gp_click_login_facebook", params)
        publishEvent(params, "gp_click_login_facebook")
    }

    /**
     * Sends the event to SNS; if a delivery zone is available, "delivery zone id",
     * "delivery zone name" and "customer id" params are added to the SNS message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReferrerEvent(event: ReferrerEvent) {
        val params = buildDeliveryZoneParams()
        // The deep link and referrer keys are added even when buildDeliveryZoneParams returned an
        // empty map, and nothing is written to Logger for this event.
        params["af_deep_link"] = event.deepLinkPath
        params["gp_referrer"] = event.referrer
        publishEvent(params, "af_referrer")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickResendCodeEvent(event: ClickResendCodeEvent) {
        val params = buildBaseParams()
        logEvent("gp_click_resend_code", params)
        publishEvent(params, "gp_click_resend_code")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetFacebookTokenCancelEvent(event: GetFacebookTokenCancelEvent) {
        val params = buildBaseParams()
        logEvent("gp_get_facebook_token_cancel", params)
        publishEvent(params, "gp_get_facebook_token_cancel")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetFacebookTokenSuccessEvent(event: GetFacebookTokenSuccessEvent) {
        val params = buildBaseParams()
        logEvent("gp_get_facebook_token_success", params)
        publishEvent(params, "gp_get_facebook_token_success")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenConfirmPhoneScreenEvent(event: OpenConfirmPhoneScreenEvent) {
        val params = buildBaseParams()
        logEvent("gp_open_confirm_phone_screen", params)
        publishEvent(params, "gp_open_confirm_phone_screen")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendFacebookTokenEvent(event: SendFacebookTokenEvent) {
        val params = buildBaseParams()
        logEvent("gp_send_facebook_token", params)
        publishEvent(params, "gp_send_facebook_token")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenAddCreditCardScreenEvent(event: OpenAddCreditCardScreenEvent) {
        val params = buildBaseParams()
        // Every credit-card handler from here down sends the cached profile id, or the string
        // "null" when there is none, together with the lower-cased screen type.
        params["param_user_id"] = usersRepository.getCachedProfile()?.id.toString()
        // toString of the screen type is lower-cased with the deprecated toLowerCase, which
        // follows the default locale. A value that prints as "ABC" is sent as "abc", and the
        // result can vary with the device locale.
        params["param_screen_type"] = event.screenType.toString().toLowerCase()
        logEvent("gp_open_add_credit_card_screen", params)
        publishEvent(params, "gp_open_add_credit_card_screen")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseAddCreditCardScreenEvent(event: CloseAddCreditCardScreenEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = usersRepository.getCachedProfile()?.id.toString()
        params["param_screen_type"] = event.screenType.toString().toLowerCase()
        logEvent("gp_close_add_credit_card_screen", params)
        publishEvent(params, "gp_close_add_credit_card_screen")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenCreditCardScannerEvent(event: OpenCreditCardScannerEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = usersRepository.getCachedProfile()?.id.toString()
        params["param_screen_type"] = event.screenType.toString().toLowerCase()
        // Maps the scanner type to the name sent as "param_scanner"; CardIO is the only branch and
        // is sent as "card-io".
        when (event.scannerType) {
            CardScanType.CardIO -> params["param_scanner"] = "card-io"
        }.exhaustive
        logEvent("gp_start_credit_card_scanning", params)
        publishEvent(params, "gp_start_credit_card_scanning")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartCreditCardProcessingEvent(event: StartCreditCardProcessingEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = usersRepository.getCachedProfile()?.id.toString()
        params["param_screen_type"] = event.screenType.toString().toLowerCase()
        // fieldNames goes into the map unchanged, under a key ending in "[]".
        params["param_field_names[]"] = event.fieldNames
        logEvent("gp_start_credit_card_processing", params)
        publishEvent(params, "gp_start_credit_card_processing")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreditCardValidationFailedEvent(event: CreditCardValidationFailedEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = usersRepository.getCachedProfile()?.id.toString()
        params["param_screen_type"] = event.screenType.toString().toLowerCase()
        params["param_field_names[]"] = event.fieldNames
        logEvent("gp_credit_card_validation_failed", params)
        publishEvent(params, "gp_credit_card_validation_failed")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCreditCardFailedEvent(event: AddCreditCardFailedEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = usersRepository.getCachedProfile()?.id.toString()
        params["param_screen_type"] = event.screenType.toString().toLowerCase()
        params["param_error"] = event.error
        // Event names need not follow handler names: the add-card failure and success events are
        // sent under credit card processing names, and those strings are what reach Logger and
        // SNS.
        logEvent("gp_credit_card_processing_failed", params)
        publishEvent(params, "gp_credit_card_processing_failed")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCreditCardSuccessEvent(event: AddCreditCardSuccessEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = usersRepository.getCachedProfile()?.id.toString()
        params["param_screen_type"] = event.screenType.toString().toLowerCase()
        logEvent("gp_credit_card_processing_success", params)
        publishEvent(params, "gp_credit_card_processing_success")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTapAddCreditCardButtonTapEvent(event: TapAddCreditCardButtonTapEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = usersRepository.getCachedProfile()?.id.toString()
        params["param_screen_type"] = event.screenType.toString().toLowerCase()
        logEvent("gp_tap_add_credit_card_button", params)
        publishEvent(params, "gp_tap_add_credit_card_button")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreditCardScanningSuccess(event: CreditCardScanningSuccessEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = usersRepository.getCachedProfile()?.id.toString()
        params["param_screen_type"] = event.screenType.toString().toLowerCase()
        when (event.scannerType) {
            CardScanType.CardIO -> params["param_scanner"] = "card-io"
        }.exhaustive
        logEvent("gp_credit_card_scanning_success", params)
        publishEvent(params, "gp_credit_card_scanning_success")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreditCardScanningCanceled(event: CreditCardScanningCanceledEvent) {
        val params = buildBaseParams()
        params["param_user_id"] = usersRepository.getCachedProfile()?.id.toString()
        params["param_screen_type"] = event.screenType.toString().toLowerCase()
        when (event.scannerType) {
            CardScanType.CardIO -> params["param_scanner"] = "card-io"
        }.exhaustive
        // Spent time is converted to a string here before it goes into the map.
        params["param_spent_time"] = event.timestamp.toString()
        logEvent("gp_credit_card_scanning_cancelled", params)
        publishEvent(params, "gp_credit_card_scanning_cancelled")
    }

    /**
     * Returns a new mutable map on each call, so callers can add their own keys. If the current
     * address has a delivery zone, all three zone keys are set. If the address or its zone is
     * null, the let block is skipped and the map comes back empty.
     */
    fun buildDeliveryZoneParams(): HashMap<String, Any?> {
        val params = hashMapOf<String, Any?>()

        addressManager.getCurrentAddress()?.deliveryZone?.let { deliveryZone ->
            params["gp_delivery_zone_id"] = deliveryZone.id
            params["gp_delivery_zone_name"] = deliveryZone.name
            // Uses the same profile lookup as the handlers, so with no cached profile customer_id
            // is the string "null".
            params["customer_id"] = usersRepository.getCachedProfile()?.id.toString()
        }
        return params
    }

    /**
     * By default the record goes to snsPublisher with no attributes. Only onAddressAddedEvent
     * passes attributes or a different publisher.
     */
    fun publishEvent(
        messageParams: HashMap<String, Any?>,
        eventName: String,
        eventAttributes: Map<String, Any?>? = null,
        publisher: AppsflyerNotifier = snsPublisher
    ) {
        // Connectivity is checked once, on the calling thread. When offline the record is dropped
        // here, and this method keeps nothing to send later.
        if (!networkManager.isConnected()) return

        // The callable is created now but invoked on an io-scheduler thread because of
        // subscribeOn. Its String result feeds SnsMessageForwarder inside flatMap, which
        // subscribes to the returned publish Single. The Disposable from subscribe is not kept, so
        // nothing here can cancel a send once it has started.
        Single.fromCallable(
            TrackEventJsonCallable<String>(this, eventName, messageParams, eventAttributes)
        )
            .subscribeOn(Schedulers.io())
            .flatMap(SnsMessageForwarder(publisher))
            .subscribe()
    }

    /**
     * Forwards the serialized SNS message to the publisher.
     */
    class SnsMessageForwarder(private val publisher: AppsflyerNotifier) : Function<String, Single<PublishResult>> {
        /**
         * Runs inside `flatMap`, which subscribes to the publish that is returned, and so sends
         * the message.
         */
        override fun apply(snsMessage: String) = publisher.publish(snsMessage)
    }

    /**
     * Persist params information in the provided map to the Logger.
     */
    fun logEvent(eventName: String, subcategoryEventValues: Map<String, Any?>) {
        // The output is the event name line, then one "key : value" line per entry, then a
        // separator. For example, {param_screen=home} under gp_click_logout gives
        // "gp_click_logout: \nparam_screen : home\n" followed by the separator line.
        val builder = StringBuilder("$eventName: \n")
        // HashMap iteration does not follow insertion order, so keys can print in any order. Null
        // values are appended as "null".
        subcategoryEventValues.forEach { (key, value) ->
            builder.append(key)
                .append(" : ")
                .append(value)
                .append("\n")
        }
        builder.append("======================================================================================")
        // Each event makes one Logger.log call under TAG, with the whole record as a single
        // string.
        Logger.log(TAG, builder.toString())
    }

    fun buildBaseParams(): HashMap<String, Any?> {
        // A new map on every call, so each handler owns its map and adding keys never affects
        // another event's record.
        val customParams = hashMapOf<String, Any?>()
        // The AppsFlyer SDK is asked for its UID on every event, using the stored context.
        customParams["param_appsflyer_id"] = appsFlyer.getAppsFlyerUID(context)
        // Both version params are fixed string literals, written the same way into every base map
        // whatever build is installed.
        customParams["param_build_version"] = "2021.07.20.0819"
        customParams["param_platform_version"] = "3.35.5"
        return customParams
    }
}
