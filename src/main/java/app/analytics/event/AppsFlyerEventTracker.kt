/*
 * Forwards app events, delivered on the main thread by a greenrobot EventBus, to the AppsFlyer SDK
 * as named in-app events, and links a signed-in user's profile to this install. Each handler
 * starts a fresh parameter map, usually from buildBaseParams and in a few cases from
 * buildDeliveryZoneParams. It then adds fields from the event and often the cached userId, and
 * hands the map to trackEvent, which logs it to AppsFlyer and writes a readable dump through
 * Logger. userId is shared state: it stays null until the profile callback started by
 * registerAppsFlyerUser succeeds, so events sent before that carry a null user id. Handlers only
 * run while an instance is registered on an EventBus.
 */
package app.analytics.event

import android.content.Context
import app.account.flow.AuthRepository
import app.account.support.AddressPreferences
import app.account.support.SessionManager
import app.attribution2.ConversionListener
import app.attribution2.DeepLinkResultListener
import app.attribution2.DeviceUtils
import app.attribution2.NoOpObserver
import app.logging.Logger
import app.storage.prefs.AppPrefs
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.main.gopuff.data.entity.UserProfileEntity
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every tracking call goes through the injected appsFlyer instance. Most handlers pass the stored
 * context, but the referrer and home handlers pass its applicationContext.
 */
class AppsFlyerEventTracker(
  @JvmField val context: Context,
  private val sessionManager: SessionManager,
  private val usersRepository: AuthRepository,
  private val appsFlyer: AppsFlyerLib,
  private val appsFlyerPreferences: AppPrefs,
  private val addressManager: AddressPreferences,
  private val conversionManager: ConversionListener,
  private val deepLinkManager: DeepLinkResultListener
) {
  companion object {
    /**
     * Tag under which trackEvent writes each event dump to Logger.
     */
    const val TAG = "m"
  }

  // Read by AppsFlyerInitializer, which sets up the SDK with these.
  @JvmField val appsFlyerLib = appsFlyer
  /**
   * These fields are the same object references as the constructor arguments, so configuring them
   * configures the listeners this class was built with.
   */
  @JvmField val conversionListener = conversionManager
  @JvmField val deepLinkListener = deepLinkManager

  /** Once the SDK is set up, a signed-in user is linked to this install. */
  fun onInitialized() = registerAppsFlyerUser()

  /**
   * Assigned only in userProfileCallback.onSuccess. That callback is only subscribed while the
   * stored registration flag is false, so in a process started after the flag was saved, userId
   * stays null and handlers put null under param_user_id.
   */
  private var userId: String? = null

  /**
   * Only the success path is overridden. If loading the profile fails, the flag below is never
   * written, so the next registerAppsFlyerUser call loads the profile again.
   */
  private val userProfileCallback = object : NoOpObserver<UserProfileEntity>() {
    override fun onSuccess(userProfileEntity: UserProfileEntity) {
      userId = userProfileEntity.id.toString()
      // A profile without an email still reaches setUserEmails, with an empty string in place of
      // null. The SHA256 crypt type asks the SDK to hash the value before sending it.
      val email = userProfileEntity.email ?: ""
      appsFlyer.setUserEmails(AppsFlyerProperties.EmailsCryptType.SHA256, email)
      // Both the cached userId and the SDK customer id come from the same profile id, so later
      // events and AppsFlyer's own user records refer to one id.
      appsFlyer.setCustomerUserId(userProfileEntity.id.toString())

      // The flag is written last, after both SDK calls, and its key must match the one read in
      // registerAppsFlyerUser. apply() saves asynchronously, so a check made right after this may
      // still read the old value from disk but not from the in-memory preferences.
      appsFlyerPreferences.preferences.edit().putBoolean("is_appsflyer_user_registered", true).apply()
    }
  }

  /**
   * Returns a new map on every call. If there is no current address or it has no delivery zone,
   * the map is empty. A zone with id 12 gives {"gp_delivery_zone_id": 12}. Unlike buildBaseParams,
   * it adds no AppsFlyer id or version fields.
   */
  fun buildDeliveryZoneParams(): MutableMap<String, Any?> = hashMapOf<String, Any?>().apply {

    addressManager.currentAddress?.deliveryZone?.let {
      put("gp_delivery_zone_id", it.id)
    }
  }

  /**
   * Loads a profile only when a session exists and the flag is still false. With a session and the
   * flag false, it subscribes the callback. With no session, or with the flag true, nothing
   * happens. Calls made before the first load finishes each start another load.
   */
  fun registerAppsFlyerUser() {
    if (sessionManager.hasSession() && !appsFlyerPreferences.preferences.getBoolean("is_appsflyer_user_registered", false)) {
      usersRepository.loadUserProfileOrCurrent().subscribe(userProfileCallback)
    }
  }

  /**
   * Takes the library and context as arguments instead of using the fields, so callers choose
   * which context is sent. The log text is "name: " followed by one "key : value" line per entry
   * in the map's own iteration order, with null values printed as "null", and then a separator
   * line.
   */
  fun trackEvent(appsFlyerLib: AppsFlyerLib, context: Context,
                 eventName: String, eventValues: Map<String, Any?>){
    appsFlyerLib.logEvent(context, eventName, eventValues)

    val builder = StringBuilder("$eventName: \n")
    eventValues.forEach {
      builder.append(it.key).append(" : ").append(it.value).append("\n")
    }
    builder.append("======================================================================================")
    Logger.log(TAG, builder.toString())
  }

  /**
   * Builds a new mutable HashMap on each call so handlers can add keys without affecting each
   * other. The AppsFlyer UID is read from the SDK every time, while the two version entries are
   * fixed literals.
   */
  fun buildBaseParams(): MutableMap<String, Any?> {
    return hashMapOf<String, Any?>(
      "param_appsflyer_id" to appsFlyer.getAppsFlyerUID(context),
      "param_build_version" to "2021.07.20.0819",
      "param_platform_version" to "3.35.5"
    )
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onAddCreditCardFailedEvent(onCreditCardFailedEvent: ScreenErrorEvent){
    val params = buildBaseParams()
    // userId may still be null here if profile registration has not finished.
    params["param_user_id"] = userId
    params["param_error"] = onCreditCardFailedEvent.error

    trackEvent(appsFlyer, context, "gp_credit_card_processing_failed", params)

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onAddressAddedEvent(onAddAddressEvent: DeliveryZoneEvent){
    val params = buildBaseParams()
    params["param_user_id"] = onAddAddressEvent.timestamp
    params["param_in_delivery_zone"] = onAddAddressEvent.deliveryZone.id
    params["param_spent_time"] = onAddAddressEvent.duration
    // The action is chosen from the delivery zone. For example, isOutOfZone = true sends
    // "add_address_out_of_zone" and false sends "add_address_in_zone".
    params["action"] = if(onAddAddressEvent.deliveryZone.isOutOfZone) "add_address_out_of_zone" else "add_address_in_zone"
    // The same zone id is sent under both param_in_delivery_zone and gp_delivery_zone_id.
    params["gp_delivery_zone_id"] = onAddAddressEvent.deliveryZone.id

    trackEvent(appsFlyer, context, "gp_address_added", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  // Always fails with a NullPointerException.
  fun onAuthenticationEvent(onAuthenticationEvent: SessionEvent){
    throw NullPointerException()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onClickLogoutEvent(onClickLogoutEvent: ScreenViewEvent){
    val params = buildBaseParams()
    params["param_user_id"] = onClickLogoutEvent.timestamp
    params["param_screen"] = onClickLogoutEvent.screen

    trackEvent(appsFlyer, context, "gp_click_logout", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  // Always fails with a NullPointerException.
  fun onClickRelatedProductEvent(onClickRelatedProductEvent: CartEvent){
    buildDeliveryZoneParams()
    throw NullPointerException()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCloseAddCreditCardScreenEvent(onCloseAddCreditCardScreenEvent: ScreenTypeEvent){
    val params = buildBaseParams()
    params["param_user_id"] = userId
    // Sends whatever screenType.toString() returns, lowercased under the device's default locale.
    // Because of that, the same type can produce different text on devices with different locales,
    // for example a Turkish locale lowercases "I" to a dotless i.
    params["param_screen_type"] = onCloseAddCreditCardScreenEvent.screenType.toString().lowercase(Locale.getDefault())

    trackEvent(appsFlyer, context, "gp_close_add_credit_card_screen", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCorrectEmailEvent(any: SignInCompletedEvent){
    val params = buildBaseParams()
    params["param_user_id"] = any.timestamp
    params["param_spent_time"] = any.duration

    trackEvent(appsFlyer, context, "gp_correct_email", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCorrectPhoneNumberEvent(onCorrectPhoneNumberEvent: PhoneInputEvent){
    val params = buildBaseParams()
    params["param_spent_time"] = onCorrectPhoneNumberEvent.timestamp
    trackEvent(appsFlyer, context, "gp_correct_phone_number", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCreditCardScanningCanceled(onCreditCardScanningCanceled: ScannerScreenEvent){
    val params = buildBaseParams()
    params["param_user_id"] = userId
    // Only the CardIO case sets param_scanner, to "card-io". Any other scanner type sends the
    // event without a param_scanner key.
    when(onCreditCardScanningCanceled.scannerType){
      CardScanType.CardIO -> {
        params["param_scanner"] = "card-io"
      }
    }
    params["param_spent_time"] = onCreditCardScanningCanceled.timestamp
    trackEvent(appsFlyer, context, "gp_credit_card_scanning_cancelled", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCreditCardScanningSuccess(onCreditCardScanningSuccess: ScannerEvent){
    val params = buildBaseParams()
    params["param_user_id"] = userId
    // This uses the same scanner mapping as the cancel and start handlers, so a scanner type added
    // there needs a matching branch here.
    when(onCreditCardScanningSuccess.scannerType){
      CardScanType.CardIO -> {
        params["param_scanner"] = "card-io"
      }
    }
    trackEvent(appsFlyer, context, "gp_credit_card_scanning_success", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCreditCardValidationFailedEvent(onCreditCardValidationFailedEvent: FormValidationEvent){
    val params = buildBaseParams()
    params["param_user_id"] = userId
    // The field name collection is stored as it is under a key ending in "[]". The SDK receives
    // the collection object itself, and the Logger line shows its toString().
    params["param_field_names[]"] = onCreditCardValidationFailedEvent.fieldNames

    trackEvent(appsFlyer, context, "gp_credit_card_validation_failed", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onDeeplinkEvent(onDeeplinkEvent: DeeplinkEvent){
    val params = buildBaseParams()
    // The deeplink URL is copied unchanged from the event, before userId, which may still be null,
    // is added.
    params["deeplink_url"] = onDeeplinkEvent.deeplinkUrl
    params["param_user_id"] = userId

    trackEvent(appsFlyer, context, "gp_deeplink_received", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onGetFacebookTokenErrorEvent(onGetFacebookTokenErrorEvent: FacebookErrorEvent){
    val params = buildBaseParams()
    params["param_facebook_error"] = onGetFacebookTokenErrorEvent.facebookError

    trackEvent(appsFlyer, context, "gp_get_facebook_token_error", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onIncorrectEmailEvent(onIncorrectEmailEvent: UserIdentifiedEvent){
    val params = buildBaseParams()
    params["param_user_id"] = onIncorrectEmailEvent.timestamp

    trackEvent(appsFlyer, context, "gp_incorrect_email", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onInvalidVerificationCodeEvent(onInvalidVerificationCodeEvent: CodeEnteredEvent){
    // None of the event's data is read here, so the event only carries the base parameters.
    val params = buildBaseParams()

    trackEvent(appsFlyer, context, "gp_invalid_verification_code", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOpenAddAddressScreenEvent(onOpenAddAddressScreenEvent: ForegroundEvent){
    val params = buildBaseParams()
    params["param_user_id"] = onOpenAddAddressScreenEvent.timestamp

    trackEvent(appsFlyer, context, "gp_open_add_address_screen", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOpenAddCreditCardScreenEvent(onOpenAddCreditCardScreenEvent: ScreenResumeEvent){
    val params = buildBaseParams()
    params["param_user_id"] = userId
    // The screen type is formatted the same way as in the close-screen handler, so the open and
    // close events report matching screen type text for the same locale.
    params["param_screen_type"] = onOpenAddCreditCardScreenEvent.screenType.toString().lowercase(Locale.getDefault())

    trackEvent(appsFlyer, context, "gp_open_add_credit_card_screen", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOpenAddressSuggestionsSubscreenEvent(onOpenAddressSuggestionsSubscreenEvent: LaunchEvent){
    val params = buildBaseParams()
    params["param_user_id"] = onOpenAddressSuggestionsSubscreenEvent.timestamp

    trackEvent(appsFlyer, context, "gp_open_address_suggestions_subscreen", params)

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOpenConfirmPhoneScreenEvent(onOpenConfirmPhoneScreenEvent: RefreshEvent?){
    val params = buildBaseParams()

    trackEvent(appsFlyer, context, "gp_open_confirm_phone_screen", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOpenCreditCardScannerEvent(onOpenCreditCardScannerEvent: ScannerSessionEvent){
    val params = buildBaseParams()
    params["param_user_id"] = userId
    // This is the third copy of the scanner mapping, and only CardIO sets param_scanner.
    when(onOpenCreditCardScannerEvent.scannerType){
      CardScanType.CardIO -> {
        params["param_scanner"] = "card-io"
      }
    }
    trackEvent(appsFlyer, context, "gp_start_credit_card_scanning", params)
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOpenEnterEmailScreenEvent(onOpenEnterEmailScreenEvent: UserIdEvent){
    val params = buildBaseParams()
    params["param_user_id"] = onOpenEnterEmailScreenEvent.id

    trackEvent(appsFlyer, context, "gp_open_enter_email_screen", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOpenMapSubscreenEvent(onOpenMapSubscreenEvent: OrderIdEvent){
    val params = buildBaseParams()
    params["param_user_id"] = onOpenMapSubscreenEvent.id

    trackEvent(appsFlyer, context, "gp_open_map_subscreen", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  // Always fails with a NullPointerException.
  fun onRedirectCategoryEvent(any: SubscriptionEvent){
    buildDeliveryZoneParams()
    throw NullPointerException()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onReferrerEvent(onReferrerEvent: ReferrerEvent) {
    // Parameters start from the delivery zone map and not from buildBaseParams, so this event has
    // no AppsFlyer id or version fields. Its only keys are the zone id, when one is known, and the
    // two referrer values.
    val params = buildDeliveryZoneParams()
    params["af_deep_link"] = onReferrerEvent.deepLinkPath
    params["gp_referrer"] = onReferrerEvent.referrer

    // Sent with the application context and not with the stored context.
    trackEvent(appsFlyer, context.applicationContext, "af_referrer", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onResendCodeFailedEvent(onResendCodeFailedEvent: ErrorEvent){
    val params = buildBaseParams()
    params["param_error"] = onResendCodeFailedEvent.error

    trackEvent(appsFlyer, context, "gp_resend_code_failed", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  // Always fails with a NullPointerException.
  fun onSearchEvent(onSearchEvent: LogoutEvent2) {
    val param = buildDeliveryZoneParams()
    param[AFInAppEventParameterName.CONTENT_TYPE] = "product"
    throw NullPointerException()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSelectAddressSuggestionEvent(onSelectAddressSuggestionEvent: CustomerIdEvent){
    val params = buildBaseParams()
    params["param_user_id"] = onSelectAddressSuggestionEvent.id

    trackEvent(appsFlyer, context, "gp_select_address_suggestion", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSendAddressEvent(onSendAddressEvent: AddressEvent){
    val params = buildBaseParams()
    params["param_user_id"] = onSendAddressEvent.id

    trackEvent(appsFlyer, context, "gp_send_address", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSendAddressFailedEvent(onSendAddressFailedEvent: AddressErrorEvent){
    val params = buildBaseParams()
    params["param_user_id"] = onSendAddressFailedEvent.timestamp
    params["param_error"] = onSendAddressFailedEvent.error

    trackEvent(appsFlyer, context, "gp_send_address_failed", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSendEmailEvent(onSendEmailEvent: LoginEvent){
    val params = buildBaseParams()
    params["param_user_id"] = onSendEmailEvent.timestamp

    trackEvent(appsFlyer, context, "gp_send_email", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSendEmailFailedEvent(onSendEmailFailedEvent: SignupErrorEvent){
    val params = buildBaseParams()
    params["param_error"] = onSendEmailFailedEvent.error

    trackEvent(appsFlyer, context, "gp_send_email_failed", params)

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSendPhoneNumberFailedEvent(onSendPhoneNumberErrorEvent: LoginErrorEvent){
    val params = buildBaseParams()
    params["param_error"] = onSendPhoneNumberErrorEvent.error

    trackEvent(appsFlyer, context, "gp_send_phone_number_failed", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSendVerificationCodeEvent(onSendVerificationCodeEvent: CodeSentEvent){
    val params = buildBaseParams()

    trackEvent(appsFlyer, context, "gp_send_verification_code", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSendVerificationCodeFailedEvent(onSendVerificationCodeFailedEvent: PasswordErrorEvent){
    val params = buildBaseParams()
    params["param_error"] = onSendVerificationCodeFailedEvent.error

    trackEvent(appsFlyer, context, "gp_send_verification_code_failed", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSessionCreatedEvent(onSessionCreatedEvent: SessionCreatedEvent){
    val params = buildBaseParams()
    params["ttl"] = onSessionCreatedEvent.timeToLoad
    // The session type is sent by its serializationName and not by its toString().
    params["type"] = onSessionCreatedEvent.type.serializationName
    params["param_user_id"] = userId
    // The os_version value comes from DeviceUtils.getPlatformTag on each call and is not cached.
    params["os_version"] = DeviceUtils.getPlatformTag()

    trackEvent(appsFlyer, context, "gp_session_created", params)

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSessionRestoredEvent(onSessionRestoredEvent: SessionRestoredEvent){
    val params = buildBaseParams()
    // This matches the session-created event except that no type key is sent.
    params["ttl"] = onSessionRestoredEvent.timeToLoad
    params["param_user_id"] = userId
    params["os_version"] = DeviceUtils.getPlatformTag()

    trackEvent(appsFlyer, context, "gp_session_restored", params)

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSignInFacebookFailedEvent(onSignInFacebookFailedEvent: ProfileErrorEvent){
    val params = buildBaseParams()
    params["param_error"] = onSignInFacebookFailedEvent.error

    trackEvent(appsFlyer, context, "gp_sign_in_facebook_failed", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSignedInFacebookEvent(onSignedInFacebookEvent: TimingEvent){
    val params = buildBaseParams()
    params["param_user_id"] = onSignedInFacebookEvent.startTime
    params["param_spent_time"] = onSignedInFacebookEvent.endTime

    trackEvent(appsFlyer, context, "gp_signed_in_facebook", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSignedInPhoneNumberEvent(onSignedInPhoneNumberEvent: BackgroundEvent){
    val params = buildBaseParams()
    params["param_user_id"] = onSignedInPhoneNumberEvent.timestamp

    trackEvent(appsFlyer, context, "gp_signed_in_phone_number", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onStartCreditCardProcessingEvent(onStartCreditCardProcessingEvent: FieldsChangedEvent){
    val params = buildBaseParams()
    params["param_user_id"] = userId
    params["param_field_names[]"] = onStartCreditCardProcessingEvent.fieldNames

    trackEvent(appsFlyer, context, "gp_start_credit_card_processing", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onValidVerificationCodeEvent(onValidVerificationCodeEvent: VerificationSubmitEvent){
    val params = buildBaseParams()
    params["param_spent_time"] = onValidVerificationCodeEvent.timestamp

    trackEvent(appsFlyer, context, "gp_valid_verification_code", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onWebViewLoadedEvent(onWebViewLoadedEvent: WebViewLoadedEvent){
    val params = buildBaseParams()
    // The event's time-to-load is sent under the same "ttl" key that the session events use.
    params["ttl"] = onWebViewLoadedEvent.timeToLoad
    params["param_user_id"] = userId

    trackEvent(appsFlyer, context, "gp_webview_loaded", params)

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onAddCreditCardSuccessEvent(onAddCreditCardSuccessEvent: ScreenEnterEvent?){
    val params = buildBaseParams()
    params["param_user_id"] = userId

    trackEvent(appsFlyer, context, "gp_credit_card_processing_success", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onClickEnterMobileNumberEvent(onClickEnterMobileNumberEvent: LoginEvent2?){
    val params = buildBaseParams()

    trackEvent(appsFlyer, context, "gp_click_enter_mobile_number", params)

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onClickHomeEvent(onClickHomeEvent: ClickHomeEvent?){
    // Sends only the delivery zone map, with no base parameters. When no address zone is known,
    // the event goes out with an empty parameter map.
    trackEvent(appsFlyer, context.applicationContext, "gp_click_home", buildDeliveryZoneParams())
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onClickLoginFacebookEvent(onClickLoginFacebookEvent: SearchEvent2?){
    val params = buildBaseParams()

    trackEvent(appsFlyer, context, "gp_click_login_facebook", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onClickResendCodeEvent(onClickResendCodeEvent: OrderEvent?){
    val params = buildBaseParams()

    trackEvent(appsFlyer, context, "gp_click_resend_code", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onGetFacebookTokenCancelEvent(onGetFacebookTokenCancelEvent: MenuEvent?){
    val params = buildBaseParams()

    trackEvent(appsFlyer, context, "gp_get_facebook_token_cancel", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onGetFacebookTokenSuccessEvent(onGetFacebookTokenSuccessEvent: SettingsEvent?){
    val params = buildBaseParams()

    // The success, cancel and send token handlers all send only the base parameters, so the event
    // name is the only thing that tells them apart.
    trackEvent(appsFlyer, context, "gp_get_facebook_token_success", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onIncorrectPhoneNumberEvent(onIncorrectPhoneNumberEvent: PhoneSubmittedEvent){
    val params = buildBaseParams()

    // None of the event's data is read, so an incorrect number is reported without any detail of
    // the input.
    trackEvent(appsFlyer, context, "gp_incorrect_phone_number", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSendFacebookTokenEvent(onSendFacebookTokenEvent: SearchEvent?){
    val params = buildBaseParams()

    trackEvent(appsFlyer, context, "gp_send_facebook_token", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSendPhoneNumberEvent(onSendPhoneNumberEvent: PhoneNumberEvent){
    val params = buildBaseParams()

    trackEvent(appsFlyer, context, "gp_send_phone_number", params)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onTapAddCreditCardButtonTapEvent(onTapAddCreditCardButtonTapEvent: ScreenExitEvent?){
    val params = buildBaseParams()
    params["param_user_id"] = userId

    // Sends userId, which may be null, together with the base parameters under the tap event name.
    trackEvent(appsFlyer, context, "gp_tap_add_credit_card_button", params)
  }
}
