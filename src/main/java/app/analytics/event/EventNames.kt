/*
 * Gives each tracked event name a typealias for the class the app posts. An alias is no new type,
 * so any parameter or subscription written with the alias name takes exactly the class on its
 * right, and changing the right side moves that name's handlers to another class.
 */
package app.analytics.event

/*
 * The names the App Center and SNS sinks give the events they track, each for the class that the app
 * posts for that event; a sink's handler for one of these names is subscribed to that class.
 */
typealias AddCreditCardFailedEvent = ScreenErrorEvent
/**
 * Each class on the right appears only once in this list, so each posted class maps to one name;
 * pointing a second alias at an already used class would make the handlers of both names receive
 * the same posts.
 */
typealias AddCreditCardSuccessEvent = ScreenEnterEvent
typealias AddressAddedEvent = DeliveryZoneEvent
typealias AuthenticationEvent = SessionEvent
typealias ClickEnterMobileNumberEvent = LoginEvent2
typealias ClickHomeEvent = CartEvent2
typealias ClickLoginFacebookEvent = SearchEvent2
typealias ClickLogoutEvent = ScreenViewEvent
typealias ClickProductEvent = PurchaseEvent
typealias ClickRelatedProductEvent = CartEvent
typealias ClickResendCodeEvent = OrderEvent
typealias CloseAddCreditCardScreenEvent = ScreenTypeEvent
typealias CorrectEmailEvent = SignInCompletedEvent
typealias CorrectPhoneNumberEvent = PhoneInputEvent
typealias CreditCardScanningCanceledEvent = ScannerScreenEvent
typealias CreditCardScanningSuccessEvent = ScannerEvent
typealias CreditCardValidationFailedEvent = FormValidationEvent
typealias GetFacebookTokenCancelEvent = MenuEvent
typealias GetFacebookTokenErrorEvent = FacebookErrorEvent
typealias GetFacebookTokenSuccessEvent = SettingsEvent
typealias IncorrectEmailEvent = UserIdentifiedEvent
typealias IncorrectPhoneNumberEvent = PhoneSubmittedEvent
typealias InvalidVerificationCodeEvent = CodeEnteredEvent
/**
 * Because LogEvent is declared here as an alias of LogEvent2, no class named LogEvent can also be
 * declared in this package.
 */
typealias LogEvent = LogEvent2
typealias MessageEvent = PasswordErrorEvent
typealias OpenAddAddressScreenEvent = ForegroundEvent
typealias OpenAddCreditCardScreenEvent = ScreenResumeEvent
typealias OpenAddressSuggestionsSubscreenEvent = LaunchEvent
typealias OpenConfirmPhoneScreenEvent = RefreshEvent
typealias OpenCreditCardScannerEvent = ScannerSessionEvent
typealias OpenEnterEmailScreenEvent = UserIdEvent
typealias OpenMapSubscreenEvent = OrderIdEvent
typealias RedirectCategoryEvent = SubscriptionEvent
typealias ResendCodeFailedEvent = ErrorEvent
typealias SelectAddressSuggestionEvent = CustomerIdEvent
typealias SendAddressEvent = AddressEvent
typealias SendAddressFailedEvent = AddressErrorEvent
typealias SendEmailEvent = LoginEvent
typealias SendEmailFailedEvent = SignupErrorEvent
typealias SendFacebookTokenEvent = SearchEvent
typealias SendPhoneNumberEvent = PhoneNumberEvent
typealias SendPhoneNumberFailedEvent = LoginErrorEvent
typealias SendVerificationCodeEvent = CodeSentEvent
typealias SignInFacebookFailedEvent = ProfileErrorEvent
typealias SignedInFacebookEvent = TimingEvent
typealias SignedInPhoneNumberEvent = BackgroundEvent
typealias StartCreditCardProcessingEvent = FieldsChangedEvent
typealias TapAddCreditCardButtonTapEvent = ScreenExitEvent
typealias ValidVerificationCodeEvent = VerificationSubmitEvent
