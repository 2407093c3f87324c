/*
 * Turns app events into analytics calls: a broadcast path sets or clears the analytics user ID,
 * and EventBus subscriber methods build App Center EventProperties and pass them to
 * AnalyticsTracker under fixed event names. Login and logout broadcasts reach onReceive, which
 * moves the ID work onto the RxJava io scheduler. Every subscriber is delivered on the main
 * thread. Most handlers start from getAppVersionParams, which carries build and platform versions,
 * or from buildAddressParams, which carries the current delivery zone and user ID, and then add
 * fields from the event. The three constructor dependencies are the only shared state, and each
 * call builds a fresh properties object, so nothing carries over from one event to the next.
 */
@file:Suppress("DEPRECATION_ERROR") // toLowerCase, as the sinks have always sent it

package com.main.gopuff.presentation.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.account.flow.AuthRepository
import app.account.support.AddressPreferences
import app.analytics.event.AuthenticationEvent
import app.analytics.event.CartEvent2
import app.analytics.event.ClearUserIdAction
import app.analytics.event.ClickLoginFacebookEvent
import app.analytics.event.ClickLogoutEvent
import app.analytics.event.ClickProductEvent
import app.analytics.event.ClickRelatedProductEvent
import app.analytics.event.ClickResendCodeEvent
import app.analytics.event.CloseAddCreditCardScreenEvent
import app.analytics.event.CorrectEmailEvent
import app.analytics.event.CorrectPhoneNumberEvent
import app.analytics.event.CreditCardScanningCanceledEvent
import app.analytics.event.CreditCardScanningSuccessEvent
import app.analytics.event.CreditCardValidationFailedEvent
import app.analytics.event.DeeplinkEvent
import app.analytics.event.DefaultEventSink
import app.analytics.event.DeliveryZoneEvent
import app.analytics.event.GetFacebookTokenCancelEvent
import app.analytics.event.GetFacebookTokenErrorEvent
import app.analytics.event.GetFacebookTokenSuccessEvent
import app.analytics.event.IncorrectEmailEvent
import app.analytics.event.IncorrectPhoneNumberEvent
import app.analytics.event.InvalidVerificationCodeEvent
import app.analytics.event.LogEvent
import app.analytics.event.LogUserPropertyEvent
import app.analytics.event.LoginEvent2
import app.analytics.event.MessageEvent
import app.analytics.event.NullEventSink
import app.analytics.event.OpenAddAddressScreenEvent
import app.analytics.event.OpenAddCreditCardScreenEvent
import app.analytics.event.OpenAddressSuggestionsSubscreenEvent
import app.analytics.event.OpenConfirmPhoneScreenEvent
import app.analytics.event.OpenCreditCardScannerEvent
import app.analytics.event.OpenEnterEmailScreenEvent
import app.analytics.event.OpenMapSubscreenEvent
import app.analytics.event.AnalyticsTracker
import app.analytics.event.CardScanType
import app.analytics.event.LogoutEvent2
import app.analytics.event.FunctionCallable
import app.analytics.event.ReferrerEvent
import app.analytics.event.RedirectCategoryEvent
import app.analytics.event.ResendCodeFailedEvent
import app.analytics.event.ScreenEnterEvent
import app.analytics.event.ScreenErrorEvent
import app.analytics.event.SearchEvent2
import app.analytics.event.SelectAddressSuggestionEvent
import app.analytics.event.SendAddressEvent
import app.analytics.event.SendAddressFailedEvent
import app.analytics.event.SendEmailEvent
import app.analytics.event.SendEmailFailedEvent
import app.analytics.event.SendFacebookTokenEvent
import app.analytics.event.SendPhoneNumberEvent
import app.analytics.event.SendPhoneNumberFailedEvent
import app.analytics.event.SendVerificationCodeEvent
import app.analytics.event.SessionCreatedEvent
import app.analytics.event.SessionRestoredEvent
import app.analytics.event.SignInFacebookFailedEvent
import app.analytics.event.SignedInFacebookEvent
import app.analytics.event.SignedInPhoneNumberEvent
import app.analytics.event.StartCreditCardProcessingEvent
import app.analytics.event.TapAddCreditCardButtonTapEvent
import app.analytics.event.ValidVerificationCodeEvent
import app.analytics.event.WebViewLoadedEvent
import app.attribution2.DeviceUtils
import app.logging.Logger
import com.microsoft.appcenter.analytics.EventProperties
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import java.util.Locale

class AppEventAppCenterListener(
    val usersRepository: AuthRepository,
    val addressManager: AddressPreferences,
    @JvmField val analytics: AnalyticsTracker
) : BroadcastReceiver() {

    companion object {
        /**
         * Used as the tag for the debug log lines written by the session, webview, foreground,
         * background and deeplink handlers.
         */
        @JvmField
        val TAG: String = AppEventAppCenterListener::class.java.simpleName

        /**
         * onReceive compares the intent action to these two strings exactly, and any other action
         * is ignored.
         */
        private const val LOGIN_ACTION = "action.user.logged.in"
        private const val LOGOUT_ACTION = "action.user.logged.out"
    }

    /**
     * Runs at construction, but setUserId happens later on the io scheduler, so events handled
     * right after construction may be tracked before the ID is set.
     */
    init {
        identifyUser()
    }

    /**
     * Builds the address-based set of properties used by onLogEvent, onReferrerEvent,
     * onClickHomeEvent and the handlers that throw. Its user key is user_id, while the
     * version-based handlers use param_user_id.
     */
    fun buildAddressParams() =
        EventProperties().apply {
            // If there is no current address, or the address has no delivery zone, both zone keys
            // are left out, but user_id is still added. For example, a zone with id 12 named
            // Downtown gives gp_delivery_zone_id "12" and gp_delivery_zone_name "Downtown".
            addressManager.getCurrentAddress()?.deliveryZone?.let {
                set("gp_delivery_zone_id", it.id.toString())
                set("gp_delivery_zone_name", it.name)
            }
            set("user_id", getUserId())
        }

    /**
     * Reads only the cached profile. When no profile is cached, the ?. call yields null, and
     * toString turns it into the text "null". Callers therefore never receive a Kotlin null, but
     * they may send that text as the ID.
     */
    fun getUserId(): String {
        val user = usersRepository.getCachedProfile()
        return user?.id.toString()
    }

    /**
     * Pushes the current cached user ID to the analytics tracker and returns at once, before the
     * ID is set.
     */
    fun identifyUser() {
        // fromCallable defers both getUserId and setUserId until subscription, and subscribeOn
        // runs them on the io scheduler instead of the calling thread.
        Completable.fromCallable {
            analytics.setUserId(getUserId())
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Handles the login and logout broadcasts.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Covers both a null intent and an intent without an action, so the when below can read
        // intent.action without a null check.
        if (intent?.action == null) {
            return
        }
        when (intent.action) {
            LOGIN_ACTION -> identifyUser()
            // ClearUserIdAction, wrapped as a Callable, runs on the io scheduler, the same
            // way a login triggers identifyUser.
            LOGOUT_ACTION -> Completable.fromCallable(FunctionCallable<Any>(ClearUserIdAction(this)))
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }

    /**
     * Adds ttl, type, param_user_id and os_version to the version base. The type value is the
     * serializationName of the event's type, not its toString.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionCreatedEvent(event: SessionCreatedEvent) {
        getAppVersionParams().apply {
            set("ttl", event.timeToLoad)
            set("type", event.type.serializationName)
            set("param_user_id", getUserId())
            set("os_version", DeviceUtils.getPlatformTag())
        }.also {
            analytics.trackEvent("gp_session_created", it)
            // The log line prints the event object itself, not the EventProperties that were
            // tracked.
            Logger.AnalyticsLogger.d(TAG, "track event : gp_session_created with params : $event")
        }
    }

    /**
     * Same shape as the session-created handler, but sends only ttl and param_user_id on top of
     * the version base.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebViewLoadedEvent(event: WebViewLoadedEvent) {
        getAppVersionParams().apply {
            set("ttl", event.timeToLoad)
            set("param_user_id", getUserId())
        }.also {
            analytics.trackEvent("gp_webview_loaded", it)
            Logger.AnalyticsLogger.d(TAG, "track event : gp_webview_loaded with params : $event")
        }
    }

    /**
     * Matches the session-created handler except that it sends no type key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionRestoredEvent(event: SessionRestoredEvent) {
        getAppVersionParams().apply {
            set("ttl", event.timeToLoad)
            set("param_user_id", getUserId())
            set("os_version", DeviceUtils.getPlatformTag())
        }.also {
            analytics.trackEvent("gp_session_restored", it)
            Logger.AnalyticsLogger.d(TAG, "track event : gp_session_restored with params : $event")
        }
    }

    /**
     * Sends only the version properties. The event object appears only in the log text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToForegroundEvent(event: DefaultEventSink) {
        analytics.trackEvent("gp_go_to_foreground", getAppVersionParams())
        Logger.AnalyticsLogger.d(TAG, "track event : gp_go_to_foreground with params : $event")
    }

    /**
     * Like the foreground handler, this sends only the version base and logs the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToBackgroundEvent(event: NullEventSink) {
        analytics.trackEvent("gp_go_to_background", getAppVersionParams())
        Logger.AnalyticsLogger.d(TAG, "track event : gp_go_to_background with params : $event")
    }

    /**
     * Adds the deeplink URL from the event and the cached user ID.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeeplinkEvent(event: DeeplinkEvent) {
        getAppVersionParams().apply {
            set("deeplink_url", event.deeplinkUrl)
            set("param_user_id", getUserId())
        }.also {
            analytics.trackEvent("gp_deeplink_received", it)
            Logger.AnalyticsLogger.d(TAG, "track event : gp_deeplink_received with params : $event")
        }
    }

    /**
     * Forwards a generic event. The tracked name comes from the LogEvent, and the properties are
     * the address base plus every key of jsonParams, each sent as a string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogEvent(logEvent: LogEvent) {
        val params = buildAddressParams().apply {
            val keys = logEvent.jsonParams.keys()
            // A JSONException stops the copy at the failing key. Keys copied before it stay in
            // params, and the event is still tracked with them.
            try {
                while (keys.hasNext()) {
                    val key = keys.next()
                    set(key, logEvent.jsonParams.getString(key))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        analytics.trackEvent(logEvent.event, params)
    }

    /**
     * Sets a user property instead of tracking an event, so no base properties are attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogUserPropertyEvent(logEvent: LogUserPropertyEvent) {
        analytics.setUserProperty(logEvent.event, logEvent.value)
    }

    // Unconditionally throws; the event is never tracked
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationEvent(event: AuthenticationEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickLogoutEvent(event: ClickLogoutEvent) {
        // Adds the event's screen under param_screen on top of the version base.
        val params = getAppVersionParams().apply {
            set("param_user_id", event.timestamp.toString())
            set("param_screen", event.screen)
        }
        analytics.trackEvent("gp_click_logout", params)
    }

    /**
     * Sends the version base, the cached user ID and the lowercased screen type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenAddCreditCardScreenEvent(event: OpenAddCreditCardScreenEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", getUserId())
            set("param_screen_type", event.screenType.toString().toLowerCase(Locale.US))
        }
        analytics.trackEvent("gp_open_add_credit_card_screen", params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseAddCreditCardScreenEvent(event: CloseAddCreditCardScreenEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", getUserId())
            set("param_screen_type", event.screenType.toString().toLowerCase(Locale.US))
        }
        analytics.trackEvent("gp_close_add_credit_card_screen", params)
    }

    /**
     * Recorded under gp_start_credit_card_scanning, with the scanner named as a fixed string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenCreditCardScannerEvent(event: OpenCreditCardScannerEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", getUserId())
            set(
                "param_scanner", when (event.scannerType) {
                    // This when has no else, so it must cover every CardScanType case. A new
                    // scanner type will not compile here, or in the two matching handlers below,
                    // until it is given a string.
                    CardScanType.CardIO -> "card-io"
                }
            )
        }
        analytics.trackEvent("gp_start_credit_card_scanning", params)
    }

    /**
     * Same properties as the scanner-open handler, tracked as a success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreditCardScanningSuccess(event: CreditCardScanningSuccessEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", getUserId())
            set(
                "param_scanner", when (event.scannerType) {
                    CardScanType.CardIO -> "card-io"
                }
            )
        }
        analytics.trackEvent("gp_credit_card_scanning_success", params)
    }

    /**
     * Adds param_spent_time, taken from the event's timestamp, to the scanner properties.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreditCardScanningCanceled(event: CreditCardScanningCanceledEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", getUserId())
            set(
                "param_scanner", when (event.scannerType) {
                    CardScanType.CardIO -> "card-io"
                }
            )
            set("param_spent_time", event.timestamp)
        }
        analytics.trackEvent("gp_credit_card_scanning_cancelled", params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartCreditCardProcessingEvent(event: StartCreditCardProcessingEvent) {
        // fieldNames are joined into one string with the default ", " separator, despite the [] in
        // the key. For example, number and cvv give "number, cvv", and an empty list gives an
        // empty string.
        val params = getAppVersionParams().apply {
            set("param_user_id", getUserId())
            set("param_field_names[]", event.fieldNames.joinToString())
        }
        analytics.trackEvent("gp_start_credit_card_processing", params)
    }

    /**
     * EventBus matches on the parameter type, so every posted ScreenEnterEvent is counted as
     * gp_credit_card_processing_success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCreditCardSuccessEvent(event: ScreenEnterEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", getUserId())
        }
        analytics.trackEvent("gp_credit_card_processing_success", params)
    }

    /**
     * Every posted ScreenErrorEvent is counted as gp_credit_card_processing_failed, with the
     * event's error text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCreditCardFailedEvent(event: ScreenErrorEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", getUserId())
            set("param_error", event.error)
        }
        analytics.trackEvent("gp_credit_card_processing_failed", params)
    }

    /**
     * Uses the same field-name joining as onStartCreditCardProcessingEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreditCardValidationFailedEvent(event: CreditCardValidationFailedEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", getUserId())
            set("param_field_names[]", event.fieldNames.joinToString())
        }
        analytics.trackEvent("gp_credit_card_validation_failed", params)
    }

    /**
     * Sends only the version base and the cached user ID.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTapAddCreditCardButtonTapEvent(event: TapAddCreditCardButtonTapEvent?) {
        val params = getAppVersionParams().apply {
            set("param_user_id", getUserId())
        }
        analytics.trackEvent("gp_tap_add_credit_card_button", params)
    }

    // Unconditionally throws; the event is never tracked
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: LogoutEvent2) {
        val params = buildAddressParams().apply {
            set("af_content_type", "product")
        }
        throw NullPointerException()
    }

    /**
     * Uses the address base instead of the version base, so the event carries the zone keys and
     * user_id but no version keys.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickHomeEvent(event: CartEvent2?) {
        analytics.trackEvent("gp_click_home", buildAddressParams())
    }

    // Unconditionally throws; the event is never tracked
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickProductEvent(event: ClickProductEvent) {
        val params = buildAddressParams()
        throw NullPointerException()
    }

    // Unconditionally throws; the event is never tracked
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedirectCategoryEvent(event: RedirectCategoryEvent) {
        val params = buildAddressParams()
        throw NullPointerException()
    }

    // Unconditionally throws; the event is never tracked
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickRelatedProductEvent(event: ClickRelatedProductEvent) {
        val params = buildAddressParams()
        throw NullPointerException()
    }

    /**
     * Adds the entered email from the event to the version base.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendEmailEvent(event: SendEmailEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", event.timestamp.toString())
            set("param_user_email", event.userEmail)
        }
        analytics.trackEvent("gp_send_email", params)
    }

    /**
     * duration is turned into text before it is sent under param_spent_time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCorrectEmailEvent(event: CorrectEmailEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", event.timestamp.toString())
            set("param_user_email", event.userEmail)
            set("param_spent_time", event.duration.toString())
        }
        analytics.trackEvent("gp_correct_email", params)
    }

    /**
     * param_user_id here is taken from event.id, not from the cached profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenEnterEmailScreenEvent(event: OpenEnterEmailScreenEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", event.id.toString())
        }
        analytics.trackEvent("gp_open_enter_email_screen", params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIncorrectEmailEvent(event: IncorrectEmailEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", event.timestamp.toString())
            set("param_user_email", event.userEmail)
        }
        analytics.trackEvent("gp_incorrect_email", params)
    }

    /**
     * Same shape as onOpenEnterEmailScreenEvent, using event.id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenMapSubscreenEvent(event: OpenMapSubscreenEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", event.id.toString())
        }
        analytics.trackEvent("gp_open_map_subscreen", params)
    }

    /**
     * Adds the submitted address text next to event.id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendAddressEvent(event: SendAddressEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", event.id.toString())
            set("param_address", event.address)
        }
        analytics.trackEvent("gp_send_address", params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectAddressSuggestionEvent(event: SelectAddressSuggestionEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", event.id.toString())
        }
        analytics.trackEvent("gp_select_address_suggestion", params)
    }

    /**
     * Sends the address together with the error text from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendAddressFailedEvent(event: SendAddressFailedEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", event.timestamp.toString())
            set("param_address", event.address)
            set("param_error", event.error)
        }
        analytics.trackEvent("gp_send_address_failed", params)
    }

    /**
     * Sends only the error on top of the version base, with no user key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendEmailFailedEvent(event: SendEmailFailedEvent) {
        val params = getAppVersionParams().apply {
            set("param_error", event.error)
        }
        analytics.trackEvent("gp_send_email_failed", params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenAddressSuggestionsSubscreenEvent(event: OpenAddressSuggestionsSubscreenEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", event.timestamp.toString())
        }
        analytics.trackEvent("gp_open_address_suggestions_subscreen", params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenAddAddressScreenEvent(event: OpenAddAddressScreenEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", event.timestamp.toString())
        }
        analytics.trackEvent("gp_open_add_address_screen", params)
    }

    /**
     * The zone keys come from the event's deliveryZone, not from addressManager, so they may
     * differ from what buildAddressParams would report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressAddedEvent(event: DeliveryZoneEvent) {
        // A null address is sent as an empty zip. The action is add_address_out_of_zone when
        // isOutOfZone is true, and add_address_in_zone otherwise.
        val params = getAppVersionParams().apply {
            set("param_user_id", event.timestamp.toString())
            set("zip", event.address ?: "")
            set("param_spent_time", event.duration)
            set(
                "action",
                if (event.deliveryZone.isOutOfZone) {
                    "add_address_out_of_zone"
                } else {
                    "add_address_in_zone"
                }
            )
            set("gp_delivery_zone_id", event.deliveryZone.id.toString())
            set("gp_delivery_zone_name", event.deliveryZone.name)
        }
        analytics.trackEvent("gp_address_added", params)
    }

    /**
     * Sends only the version base. No field of the event is tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendVerificationCodeEvent(event: SendVerificationCodeEvent) {
        val params = getAppVersionParams()
        analytics.trackEvent("gp_send_verification_code", params)
    }

    /**
     * Like the verification-code send, this sends only the version base.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvalidVerificationCodeEvent(event: InvalidVerificationCodeEvent) {
        val params = getAppVersionParams()
        analytics.trackEvent("gp_invalid_verification_code", params)
    }

    /**
     * The event's timestamp is sent as text under param_spent_time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onValidVerificationCodeEvent(event: ValidVerificationCodeEvent) {
        val params = getAppVersionParams().apply {
            set("param_spent_time", event.timestamp.toString())
        }
        analytics.trackEvent("gp_valid_verification_code", params)
    }

    /**
     * Every posted MessageEvent is counted as gp_send_verification_code_failed, with its error
     * text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendVerificationCodeFailedEvent(event: MessageEvent) {
        val params = getAppVersionParams().apply {
            set("param_error", event.error)
        }
        analytics.trackEvent("gp_send_verification_code_failed", params)
    }

    /**
     * Sends the phone number together with the event's timestamp as text under param_spent_time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCorrectPhoneNumberEvent(event: CorrectPhoneNumberEvent) {
        val params = getAppVersionParams().apply {
            set("param_phone_number", event.phoneNumber)
            set("param_spent_time", event.timestamp.toString())
        }
        analytics.trackEvent("gp_correct_phone_number", params)
    }

    /**
     * Sends the phone number from the event, with no user key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIncorrectPhoneNumberEvent(event: IncorrectPhoneNumberEvent) {
        val params = getAppVersionParams().apply {
            set("param_phone_number", event.phoneNumber)
        }
        analytics.trackEvent("gp_incorrect_phone_number", params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPhoneNumberEvent(event: SendPhoneNumberEvent) {
        val params = getAppVersionParams().apply {
            set("param_phone_number", event.phoneNumber)
        }
        analytics.trackEvent("gp_send_phone_number", params)
    }

    /**
     * This handler and the next two each add only the event's error text to the version base.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPhoneNumberFailedEvent(event: SendPhoneNumberFailedEvent) {
        val params = getAppVersionParams().apply {
            set("param_error", event.error)
        }
        analytics.trackEvent("gp_send_phone_number_failed", params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResendCodeFailedEvent(event: ResendCodeFailedEvent) {
        val params = getAppVersionParams().apply {
            set("param_error", event.error)
        }
        analytics.trackEvent("gp_resend_code_failed", params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignInFacebookFailedEvent(event: SignInFacebookFailedEvent) {
        val params = getAppVersionParams().apply {
            set("param_error", event.error)
        }
        analytics.trackEvent("gp_sign_in_facebook_failed", params)
    }

    /**
     * param_user_id is filled from the event's timestamp turned into text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignedInPhoneNumberEvent(event: SignedInPhoneNumberEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", event.timestamp.toString())
        }
        analytics.trackEvent("gp_signed_in_phone_number", params)
    }

    /**
     * This handler and the ones from onClickResendCodeEvent to onOpenConfirmPhoneScreenEvent send
     * only the version base and read nothing from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetFacebookTokenSuccessEvent(event: GetFacebookTokenSuccessEvent?) {
        val params = getAppVersionParams()
        analytics.trackEvent("gp_get_facebook_token_success", params)
    }

    /**
     * Sends the event's facebookError under its own key instead of param_error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetFacebookTokenErrorEvent(event: GetFacebookTokenErrorEvent) {
        val params = getAppVersionParams().apply {
            set("param_facebook_error", event.facebookError)
        }
        analytics.trackEvent("gp_get_facebook_token_error", params)
    }

    /**
     * startTime is sent as text, while endTime is passed to set as is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignedInFacebookEvent(event: SignedInFacebookEvent) {
        val params = getAppVersionParams().apply {
            set("param_user_id", event.startTime.toString())
            set("param_spent_time", event.endTime)
        }
        analytics.trackEvent("gp_signed_in_facebook", params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickResendCodeEvent(event: ClickResendCodeEvent) {
        val params = getAppVersionParams()
        analytics.trackEvent("gp_click_resend_code", params)
    }

    /**
     * Every posted LoginEvent2 is counted as gp_click_enter_mobile_number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickEnterMobileNumberEvent(event: LoginEvent2?) {
        val params = getAppVersionParams()
        analytics.trackEvent("gp_click_enter_mobile_number", params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendFacebookTokenEvent(event: SendFacebookTokenEvent?) {
        val params = getAppVersionParams()
        analytics.trackEvent("gp_send_facebook_token", params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetFacebookTokenCancelEvent(event: GetFacebookTokenCancelEvent?) {
        val params = getAppVersionParams()
        analytics.trackEvent("gp_get_facebook_token_cancel", params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickLoginFacebookEvent(event: ClickLoginFacebookEvent?) {
        val params = getAppVersionParams()
        analytics.trackEvent("gp_click_login_facebook", params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenConfirmPhoneScreenEvent(event: OpenConfirmPhoneScreenEvent?) {
        val params = getAppVersionParams()
        analytics.trackEvent("gp_open_confirm_phone_screen", params)
    }

    /**
     * Built on the address base, like onLogEvent, and tracked under an af_ prefixed name instead
     * of gp_.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReferrerEvent(event: ReferrerEvent) {
        // Adds the deep-link path and the referrer from the event to the zone and user_id keys.
        val params = buildAddressParams().apply {
            set("af_deep_link", event.deepLinkPath)
            set("gp_referrer", event.referrer)
        }
        analytics.trackEvent("af_referrer", params)
    }

    // Base properties carrying the build and platform versions
    fun getAppVersionParams() = EventProperties().apply {
        set("param_build_version", "2021.07.20.0819")
        set("param_platform_version", "3.35.5")
    }
}
