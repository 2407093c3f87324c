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
import com.main.gopuff.presentation.login.NotAuthorizedPresenter;
import com.main.gopuff.presentation.referral.TextFriendsActivity;
import com.main.gopuff.presentation.settings.SettingsFragment;
import com.main.gopuff.presentation.settings.developer.ConfigurationSettingsActivity;
import com.main.gopuff.presentation.settings.developer.CustomLoggerSettingsActivity;
import com.main.gopuff.presentation.settings.developer.DeveloperSettingsActivity;
import com.main.gopuff.presentation.settings.developer.testlocations.TestLocationsActivity;
import com.main.gopuff.presentation.settings.developer.web.WebActionsDebugMenuActivity;
import com.main.gopuff.presentation.user.UserProfileFragment;

import app.account.flow.AuthRepository;
import app.account.flow.BrandPhraseRepository;
import app.account.flow.PaymentMethodRepository;
import app.account.support.AddressPreferences;
import app.analytics.event.ApplicationEventManager;
import app.auth.prefs.NetworkManager;
import app.di.module.ActivityModule;
import app.featureflags.EventApi;
import app.lifecycle.ActivityTracker;
import app.payment.addcard.AddCreditCardFragment;
import app.address.addnew.AddNewAddressFragment;
import app.auth.ConfirmPhoneNumberFragment;
import app.auth.EnterEmailFragment;
import app.auth.LogInWithPhoneNumberFragment;
import app.auth.WelcomeFragment;
import app.presentation.account.ConfirmEmailFragment;
import feedback.FeedbackDialog;

/**
 * Root dependency graph. The inject methods fill fields of objects the framework creates:
 * activities, fragments, workers, services and receivers. Those objects get no constructor
 * arguments from this graph. The get methods expose single dependencies to code that is not
 * injected. Go by each getter's return type, not its name.
 */
public interface ApplicationGraph {

    ScreenInjector loginComponent();

    void inject(TextFriendsActivity share);

    void inject(CustomLoggerSettingsActivity customLoggerSettings);

    AuthRepository usersRepository();

    /**
     * WorkManager instantiates workers, so their dependencies arrive through these inject methods
     * and not through constructors.
     */
    void injectGaidWorker(AppBoyRegisterGaidWorker appBoyRegisterGaidWorker);

    void injectFirebaseMessagingService(GoPuffFirebaseMessagingService goPuffFirebaseMessagingService);

    void inject(SettingsFragment settingsFragment);

    void inject(AddCreditCardFragment manualRequestInterceptor);

    ActivityTracker activityTracker();

    BrandPhraseRepository brandPhraseRepository();

    void injectUserProfileFragment(UserProfileFragment userProfileFragment);

    void inject(DeveloperSettingsActivity developerSettings);

    void injectRegisterUserWorker(AppBoyRegisterUserWorker appBoyRegisterUserWorker);

    /**
     * Builds an AppComponent from the ActivityModule passed in. Callers supply the module each time.
     */
    AppComponent activityGraph(ActivityModule screenModule);

    void inject(RefreshDeliveryZoneWorker refreshDeliveryZoneWorker);

    void inject(ConfigurationSettingsActivity configurationSettings);

    void inject(RefreshVersionConfigWorker refreshVersionConfigWorker);

    EventApi getEventApi();

    void injectWebView(WebViewActivity webViewActivity);

    void inject(WebActionsDebugMenuActivity webActionsDebugMenuActivity);

    Storage getStorage();

    AddressPreferences addressPreferences();

    void injectAddCreditCard(AddCreditCardActivity addCreditCardActivity);

    void injectBrandPhrasesWorker(RefreshBrandPhrasesWorker refreshBrandPhrasesWorker);

    ApplicationEventManager applicationEventManager();

    /**
     * Call this on the application before any of its injected fields are read. Until then those
     * fields hold their default values.
     */
    void injectGoPuffApplication(GoPuffApplication goPuffApplication);

    PaymentMethodRepository paymentMethodRepository();

    void inject(VersionNotSupportedActivity versionNotSupportedActivity);

    void injectAddressListFragment(AddressListFragment addressListFragment);

    /**
     * The system creates receivers, so their dependencies are filled in by this call.
     */
    void inject(SmsBroadcastReceiver smsBroadcastReceiver);

    NotAuthorizedPresenter getNotAuthorizedPresenter();

    void injectFragmentContainer(FragmentContainerActivity fragmentContainerActivity);

    void inject(TestLocationsActivity testLocationsActivity);

    NetworkManager networkManager();

    void injectAddressesActivity(AddressesActivity addressesActivity);

    void inject(FeedbackDialog feedbackDialog);

    /**
     * The login graph under the names the account and address screens ask for it by.
     */
    default ScreenInjector accountComponent() {
        return loginComponent();
    }

    default ScreenInjector plusAddressComponent() {
        return loginComponent();
    }

    /**
     * Login screens that ask the root graph: they are injected by the login graph.
     */
    default void inject(EnterEmailFragment enterEmailFragment) {
        loginComponent().inject(enterEmailFragment);
    }

    default void inject(AddNewAddressFragment addNewAddressFragment) {
        loginComponent().inject(addNewAddressFragment);
    }

    default void inject(WelcomeFragment welcomeFragment) {
        loginComponent().inject(welcomeFragment);
    }

    default void inject(LogInWithPhoneNumberFragment logInWithPhoneNumberFragment) {
        loginComponent().inject(logInWithPhoneNumberFragment);
    }

    default void inject(ConfirmPhoneNumberFragment confirmPhoneNumberFragment) {
        loginComponent().inject(confirmPhoneNumberFragment);
    }

    default void inject(ConfirmEmailFragment confirmEmailFragment) {
        loginComponent().inject(confirmEmailFragment);
    }
}
