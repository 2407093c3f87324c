/*
 * Defines the application-wide injection graph. Its accessors hand out shared services and
 * repositories, and its inject methods fill the fields of activities, fragments, workers, services
 * and receivers. getAppComponent derives a per-screen AppComponent from an ActivityModule. The
 * default methods at the bottom supply the names callers use and forward to the abstract methods,
 * so an implementation only has to provide the abstract set. Login and account fragments are not
 * injected here directly: their overloads first call getScreenInjector and then pass the fragment
 * to the matching ScreenInjector method.
 */
package app.di.component;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.data.source.manager.GoPuffFirebaseMessagingService;
import com.main.gopuff.data.source.schedule.AppBoyRegisterGaidWorker;
import com.main.gopuff.data.source.schedule.AppBoyRegisterUserWorker;
import com.main.gopuff.data.source.schedule.RefreshBrandPhrasesWorker;
import com.main.gopuff.data.source.schedule.RefreshDeliveryZoneWorker;
import com.main.gopuff.data.source.schedule.RefreshVersionConfigWorker;
import com.main.gopuff.presentation.addresses.AddressListFragment;
import com.main.gopuff.presentation.addresses.AddressesActivity;
import com.main.gopuff.presentation.common.activities.FragmentContainerActivity;
import com.main.gopuff.presentation.common.activities.VersionNotSupportedActivity;
import com.main.gopuff.presentation.common.receivers.SmsBroadcastReceiver;
import com.main.gopuff.presentation.creditcard.AddCreditCardActivity;
import com.main.gopuff.presentation.internalwebview.WebViewActivity;
import com.main.gopuff.presentation.login.LoginFlowActivity;
import com.main.gopuff.presentation.login.LoginWithFacebookFromWebFragment;
import com.main.gopuff.presentation.login.LoginWithGoogleFragment;
import com.main.gopuff.presentation.login.NotAuthorizedPresenter;
import com.main.gopuff.presentation.referral.TextFriendsActivity;
import com.main.gopuff.presentation.settings.SettingsFragment;
import com.main.gopuff.presentation.settings.developer.ConfigurationSettingsActivity;
import com.main.gopuff.presentation.settings.developer.CustomLoggerSettingsActivity;
import com.main.gopuff.presentation.settings.developer.DeveloperSettingsActivity;
import com.main.gopuff.presentation.settings.developer.testlocations.TestLocationsActivity;
import com.main.gopuff.presentation.settings.developer.web.WebActionsDebugMenuActivity;
import com.main.gopuff.presentation.user.ChangeEmailActivity;
import com.main.gopuff.presentation.user.ChangePhoneNumberActivity;
import com.main.gopuff.presentation.user.UserProfileFragment;

import app.account.flow.AuthRepository;
import app.account.flow.BrandPhraseRepository;
import app.account.flow.PaymentMethodRepository;
import app.account.support.AddressPreferences;
import app.address.addnew.AddNewAddressFragment;
import app.analytics.event.ApplicationEventManager;
import app.auth.ConfirmPhoneNumberFragment;
import app.auth.EnterEmailFragment;
import app.auth.LogInWithPhoneNumberFragment;
import app.auth.WelcomeFragment;
import app.auth.prefs.NetworkManager;
import app.di.module.ActivityModule;
import app.featureflags.EventApi;
import app.lifecycle.ActivityTracker;
import app.payment.addcard.AddCreditCardFragment;
import app.presentation.account.ConfirmEmailFragment;

import feedback.FeedbackDialog;

public interface ApplicationGraph {

    /**
     * Serves the login, account and plus-address aliases and the fragment overloads that delegate
     * to it; each call to one of those defaults invokes this method once.
     */
    ScreenInjector getScreenInjector();

    void injectTextFriends(TextFriendsActivity share);

    void injectCustomLoggerSettings(CustomLoggerSettingsActivity customLoggerSettings);

    AuthRepository getUsersRepository();

    void injectAppboyGaidWorker(AppBoyRegisterGaidWorker appBoyRegisterGaidWorker);

    void injectFirebaseMessagingService(GoPuffFirebaseMessagingService goPuffFirebaseMessagingService);

    void injectSettingsFragment(SettingsFragment settingsFragment);

    void injectRequestInterceptor(AddCreditCardFragment manualRequestInterceptor);

    ActivityTracker getLogger();

    BrandPhraseRepository getCurrentUserStore();

    void injectUserProfile(UserProfileFragment userProfileFragment);

    void injectDeveloperSettings(DeveloperSettingsActivity developerSettings);

    void injectAppboyUserWorker(AppBoyRegisterUserWorker appBoyRegisterUserWorker);

    /**
     * Builds an AppComponent from the ActivityModule passed in. Callers supply the module each time.
     */
    AppComponent getAppComponent(ActivityModule screenModule);

    void injectDeliveryZoneWorker(RefreshDeliveryZoneWorker refreshDeliveryZoneWorker);

    void injectConfigurationSettings(ConfigurationSettingsActivity configurationSettings);

    void injectVersionConfigWorker(RefreshVersionConfigWorker refreshVersionConfigWorker);

    EventApi getEventApi();

    void injectWebView(WebViewActivity webViewActivity);

    void injectWebActionsDebugMenu(WebActionsDebugMenuActivity webActionsDebugMenuActivity);

    Storage getStorage();

    AddressPreferences getSessionCache();

    void injectAddCreditCard(AddCreditCardActivity addCreditCardActivity);

    void injectBrandPhrasesWorker(RefreshBrandPhrasesWorker refreshBrandPhrasesWorker);

    ApplicationEventManager applicationEventManager();

    void injectGoPuffApplication(GoPuffApplication goPuffApplication);

    PaymentMethodRepository getAuthRepository();

    void injectVersionNotSupported(VersionNotSupportedActivity versionNotSupportedActivity);

    void injectAddressListFragment(AddressListFragment addressListFragment);

    void injectSmsReceiver(SmsBroadcastReceiver smsBroadcastReceiver);

    NotAuthorizedPresenter getNotAuthorizedPresenter();

    void injectFragmentContainer(FragmentContainerActivity fragmentContainerActivity);

    void injectTestLocations(TestLocationsActivity testLocationsActivity);

    NetworkManager getStateRepository();

    void injectAddressesActivity(AddressesActivity addressesActivity);

    /**
     * Unlike the other abstract injectors, this one is already named inject, so it has no default
     * alias.
     */
    void inject(FeedbackDialog feedbackDialog);

    /*
     * The names the callers use: each resolves to the graph's method above.
     */

    default ScreenInjector loginComponent() {
        // All three aliases return getScreenInjector(), so loginComponent, accountComponent and
        // plusAddressComponent reach whatever injector that method yields.
        return getScreenInjector();
    }

    /**
     * Has the same effect as loginComponent, since both forward to getScreenInjector with no extra
     * work.
     */
    default ScreenInjector accountComponent() {
        return getScreenInjector();
    }

    default ScreenInjector plusAddressComponent() {
        return getScreenInjector();
    }

    /**
     * Callers use injectGaidWorker while implementations provide injectAppboyGaidWorker;
     * overriding only this default still leaves the abstract method to be implemented.
     */
    default void injectGaidWorker(AppBoyRegisterGaidWorker worker) {
        injectAppboyGaidWorker(worker);
    }

    /**
     * Pairs with injectGaidWorker: the user-registration worker is forwarded to
     * injectAppboyUserWorker.
     */
    default void injectRegisterUserWorker(AppBoyRegisterUserWorker worker) {
        injectAppboyUserWorker(worker);
    }

    /**
     * From here on the aliases are inject overloads, and Java chooses one by the argument's
     * compile-time type, so a worker held in a variable of a wider type will not select this
     * overload.
     */
    default void inject(RefreshDeliveryZoneWorker worker) {
        injectDeliveryZoneWorker(worker);
    }

    default void inject(RefreshVersionConfigWorker worker) {
        injectVersionConfigWorker(worker);
    }

    /**
     * A literal null passed to inject would match many overloads and fail to compile as ambiguous,
     * so callers must pass a typed reference.
     */
    default void inject(SmsBroadcastReceiver receiver) {
        injectSmsReceiver(receiver);
    }

    /**
     * Activities follow the same pattern, with each overload forwarding to the abstract method
     * named after that screen.
     */
    default void inject(TextFriendsActivity activity) {
        injectTextFriends(activity);
    }

    default void inject(CustomLoggerSettingsActivity activity) {
        injectCustomLoggerSettings(activity);
    }

    default void inject(DeveloperSettingsActivity activity) {
        injectDeveloperSettings(activity);
    }

    default void inject(ConfigurationSettingsActivity activity) {
        injectConfigurationSettings(activity);
    }

    default void inject(WebActionsDebugMenuActivity activity) {
        injectWebActionsDebugMenu(activity);
    }

    default void inject(TestLocationsActivity activity) {
        injectTestLocations(activity);
    }

    default void inject(VersionNotSupportedActivity activity) {
        injectVersionNotSupported(activity);
    }

    default void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    /**
     * AddCreditCardFragment is forwarded to injectRequestInterceptor, the abstract method declared
     * with that parameter type.
     */
    default void inject(AddCreditCardFragment fragment) {
        injectRequestInterceptor(fragment);
    }

    /*
     * Login screens that ask the root graph are injected by the login graph.
     */

    default void inject(EnterEmailFragment fragment) {
        // Fetches the ScreenInjector on every call, then hands the fragment to injectLoginRequest,
        // the ScreenInjector method whose parameter is EnterEmailFragment.
        getScreenInjector().injectLoginRequest(fragment);
    }

    default void inject(AddNewAddressFragment fragment) {
        // Pairing here follows parameter types, not method names: AddNewAddressFragment goes to
        // injectHomeScreen because that ScreenInjector method takes this type.
        getScreenInjector().injectHomeScreen(fragment);
    }

    default void inject(WelcomeFragment fragment) {
        // WelcomeFragment is passed to injectCheckoutDialog, the ScreenInjector method declared
        // for it.
        getScreenInjector().injectCheckoutDialog(fragment);
    }

    default void inject(LogInWithPhoneNumberFragment fragment) {
        // LogInWithPhoneNumberFragment is passed to injectProfileScreen on the ScreenInjector.
        getScreenInjector().injectProfileScreen(fragment);
    }

    default void inject(ConfirmPhoneNumberFragment fragment) {
        // ConfirmPhoneNumberFragment is handled by injectPaymentDialog.
        getScreenInjector().injectPaymentDialog(fragment);
    }

    default void inject(ConfirmEmailFragment fragment) {
        // ConfirmEmailFragment is passed to injectSplashScreen; of the twelve abstract
        // ScreenInjector methods, these six are the ones this interface's defaults reach.
        getScreenInjector().injectSplashScreen(fragment);
    }
}
