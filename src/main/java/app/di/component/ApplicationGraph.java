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
import app.deeplink.ScreenModule;
import app.featureflags.EventApi;
import app.lifecycle.ActivityTracker;
import app.payment.addcard.AddCreditCardFragment;

/**
 * Root dependency graph. The inject methods fill fields of objects the framework creates:
 * activities, fragments, workers, services and receivers. Those objects get no constructor
 * arguments from this graph. The get methods expose single dependencies to code that is not
 * injected. Go by each getter's return type, not its name.
 */
public interface ApplicationGraph {

    ScreenInjector getScreenInjector();

    void injectTextFriends(TextFriendsActivity share);

    void injectCustomLoggerSettings(CustomLoggerSettingsActivity customLoggerSettings);

    AuthRepository getUsersRepository();

    /**
     * WorkManager instantiates workers, so their dependencies arrive through these inject methods
     * and not through constructors.
     */
    void injectAppboyGaidWorker(AppBoyRegisterGaidWorker appBoyRegisterGaidWorker);

    void injectMessagingService(GoPuffFirebaseMessagingService goPuffFirebaseMessagingService);

    void injectSettingsFragment(SettingsFragment settingsFragment);

    void injectRequestInterceptor(AddCreditCardFragment manualRequestInterceptor);

    ActivityTracker getLogger();

    BrandPhraseRepository getCurrentUserStore();

    void injectUserProfile(UserProfileFragment userProfileFragment);

    void injectDeveloperSettings(DeveloperSettingsActivity developerSettings);

    void injectAppboyUserWorker(AppBoyRegisterUserWorker appBoyRegisterUserWorker);

    /**
     * Builds an AppComponent from the ScreenModule passed in. Callers supply the module each time.
     */
    AppComponent getAppComponent(ScreenModule screenModule);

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

    ApplicationEventManager getLocationRepository();

    /**
     * Call this on the application before any of its injected fields are read. Until then those
     * fields hold their default values.
     */
    void injectApplication(GoPuffApplication goPuffApplication);

    PaymentMethodRepository getAuthRepository();

    void injectVersionNotSupported(VersionNotSupportedActivity versionNotSupportedActivity);

    void injectAddressList(AddressListFragment addressListFragment);

    /**
     * The system creates receivers, so their dependencies are filled in by this call.
     */
    void injectSmsReceiver(SmsBroadcastReceiver smsBroadcastReceiver);

    NotAuthorizedPresenter getNotAuthorizedPresenter();

    void injectFragmentContainer(FragmentContainerActivity fragmentContainerActivity);

    void injectTestLocations(TestLocationsActivity testLocationsActivity);

    NetworkManager getStateRepository();

    void injectAddresses(AddressesActivity addressesActivity);
}
