/*
 * Wires the app's object graph by hand in the Dagger style. The root component's constructor
 * builds every application-wide provider in dependency order. Its inject and get methods then fill
 * the fields of activities, fragments, workers, receivers and services, or hand out objects.
 * Providers wrapped in DoubleCheck keep their first result for the life of the component that owns
 * them; unwrapped providers build a new object on each get(). Nested graphs (activity, cart,
 * EldeNix, login, service) are created on demand and read the root's providers through the outer
 * instance, so the root constructor must have finished before any nested graph is built.
 */
package app.di.component;

import okhttp3.OkHttpClient;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.appboy.Appboy;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.data.broadcast_receiver.AppsFlyerReceiver;
import com.main.gopuff.data.broadcast_receiver.CacheReceiver;
import com.main.gopuff.data.broadcast_receiver.DeliveryZoneReceiver;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.PageCollectionEntity;
import com.main.gopuff.data.initialise.ClientDataInitializer;
import com.main.gopuff.data.source.api.AddressesService;
import com.main.gopuff.data.source.api.BrandPhrasesService;
import com.main.gopuff.data.source.api.CardsService;
import com.main.gopuff.data.source.api.ConfigurationService;
import com.main.gopuff.data.source.api.FeedbackService;
import com.main.gopuff.data.source.api.OrderService;
import com.main.gopuff.data.source.api.PaymentMethodsService;
import com.main.gopuff.data.source.api.TrialGopuffService;
import com.main.gopuff.data.source.api.UpdateUserPhoneNumberService;
import com.main.gopuff.data.source.api.UserService;
import com.main.gopuff.data.source.manager.GoPuffFirebaseMessagingService;
import com.main.gopuff.data.source.schedule.AppBoyRegisterGaidWorker;
import com.main.gopuff.data.source.schedule.AppBoyRegisterUserWorker;
import com.main.gopuff.data.source.schedule.RefreshBrandPhrasesWorker;
import com.main.gopuff.data.source.schedule.RefreshDeliveryZoneWorker;
import com.main.gopuff.data.source.schedule.RefreshVersionConfigWorker;
import com.main.gopuff.presentation.addresses.AddNewAddressActivity;
import com.main.gopuff.presentation.addresses.AddressListFragment;
import com.main.gopuff.presentation.addresses.AddressesActivity;
import com.main.gopuff.presentation.cart.EldeNixPresenter;
import com.main.gopuff.presentation.common.activities.BaseTabsActivity;
import com.main.gopuff.presentation.common.activities.FragmentContainerActivity;
import com.main.gopuff.presentation.common.activities.WebCartActivity;
import com.main.gopuff.presentation.cart.WebCartFragment;
import app.cart.web.CartWebPresenter;
import com.main.gopuff.presentation.common.activities.VersionNotSupportedActivity;
import com.main.gopuff.presentation.common.receivers.SmsBroadcastReceiver;
import com.main.gopuff.presentation.common.util.AppStateListener;
import com.main.gopuff.presentation.common.util.SessionChecker;
import com.main.gopuff.presentation.creditcard.AddCreditCardActivity;
import com.main.gopuff.presentation.event.AppEventAppCenterListener;
import com.main.gopuff.presentation.event.AppEventAppboyListener;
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
import com.main.gopuff.presentation.settings.developer.UrlSettingsActivity;
import com.main.gopuff.presentation.settings.developer.testlocations.TestLocationsActivity;
import com.main.gopuff.presentation.settings.developer.web.WebActionsDebugMenuActivity;
import com.main.gopuff.presentation.user.ChangeEmailActivity;
import com.main.gopuff.presentation.user.ChangePhoneNumberActivity;
import com.main.gopuff.presentation.user.UserProfileFragment;

import app.lifecycle.ActivityTracker;
import app.lifecycle.ActivityTrackerProvider;
import app.auth.prefs.NetworkManager;
import app.auth.prefs.PrefManagerFactory;
import app.auth.prefs.Session;
import app.auth.prefs.SessionFactory;
import app.auth.prefs.SharedPrefsStore;
import app.notify.SnsClientHolder;
import app.notify.AppsflyerNotifier;
import app.notify.UserActivityNotifier;
import app.startup.ActivityLifecycleInitializer;
import app.startup.BrazeInitializer;
import app.startup.AppCenterInitializer;
import app.startup.SessionObserverInitializer;
import app.startup.AppsFlyerInitializer;
import app.startup.BlinkIdInitializer;
import app.startup.ContextInitializer;
import app.startup.BroadcastReceiverInitializer;
import app.startup.ButtonInitializer;
import app.startup.CompositeInitialiser;
import app.startup.NetworkMonitor;
import app.startup.RxErrorHandlerInitialiser;
import app.startup.AnalyticsListenerInitialiser;
import app.startup.ContextInitialiser;
import app.startup.FraudSdkInitialiser;
import app.startup.PicassoInitialiser;
import app.startup.DeveloperSettingsInitialiser;
import app.startup.PlacesInitialiser;
import app.startup.SecurityProviderInitialiser;
import app.startup.AppUpdateObserverInitialiser;
import app.addresses.paging.PageCollectionLoader;
import app.addresses.paging.PageRequester;
import app.network.interceptor.DefaultHeadersInterceptor_Factory;
import app.network.interceptor.SessionHeaderInterceptor;
import app.network.interceptor.SessionHeaderInterceptor_Factory;
import app.account.support.AddressPreferences;
import app.account.support.AddressPreferencesFactory;
import app.account.support.AdvertisingIdProvider;
import app.account.support.AdvertisingIdProviderFactory;
import app.account.support.AppContext;
import app.account.support.AppContextFactory;
import app.account.support.AppboySessionSubscriber;
import app.account.support.AppboySessionSubscriberFactory;
import app.account.support.ClipboardHelper;
import app.account.support.ClipboardHelperFactory;
import app.account.support.FileDownloader;
import app.account.support.MediaDownloaderFactory;
import app.account.support.GoogleSignInHelper;
import app.account.support.GoogleSignInHelperFactory;
import app.account.support.InstagramShareHelper;
import app.account.support.InstagramShareHelperFactory;
import app.account.support.MixUserSync;
import app.account.support.AddressManagerFactory;
import app.account.support.SessionManager;
import app.account.support.SessionManagerFactory;
import app.account.support.SplitManager;
import app.data.mapping.AddressMapper;
import app.data.mapping.AddressMapper_Factory;
import app.storage.prefs.AppPrefs;
import app.storage.prefs.AppPrefs_Factory;
import app.storage.prefs.CreditCardPrefs;
import app.storage.prefs.CreditCardPrefs_Factory;
import app.storage.prefs.PrefManager;
import app.storage.prefs.PrefManager_Factory;
import app.storage.prefs.UserProvider;
import app.storage.prefs.UserProvider_Factory;
import app.storage.prefs.VersionConfigStorage;
import app.storage.prefs.VersionConfigStorage_Factory;
import app.account.flow.ActiveOrdersRepository;
import app.account.flow.ActiveOrdersRepositoryFactory;
import app.account.flow.AddressRepository;
import app.account.flow.AddressRepositoryFactory;
import app.account.flow.BrandPhraseRepository;
import app.account.flow.BrandPhraseRepositoryFactory;
import app.account.flow.FeedbackRepository;
import app.account.flow.FeedbackPresenterFactory;
import app.account.flow.PaymentMethodRepository;
import app.account.flow.PaymentMethodRepositoryFactory;
import app.account.flow.AuthRepository;
import app.account.flow.AuthManagerFactory;
import app.account.flow.VersionDependencies;
import app.account.flow.VersionDependenciesFactory;
import app.work.AppBoyRegisterScheduler;
import app.work.AppBoyRegisterSchedulerFactory;
import app.eldenix.storage.EldenixErrorFormatter;
import app.eldenix.storage.EldenixErrorFormatterFactory;
import app.eldenix.storage.EldenixStorage;
import app.eldenix.storage.EldenixStorageFactory;
import app.deeplink.DeepLinkCallback;
import app.factory.ActivityFactory;
import app.di.module.ActivityModule;
import app.deeplink.AddCreditCardDeepLinkHandler;
import app.deeplink.AddNewAddressDeepLinkHandler;
import app.deeplink.AddressesRepositoryFactory;
import app.deeplink.AddressesDeepLinkHandler;
import app.deeplink.AddressesModule;
import app.di.module.AddressesServiceFactory;
import app.deeplink.LocalConfigFactory;
import app.deeplink.ApiModule;
import app.deeplink.AppModule;
import app.di.module.AppStateListenerFactory;
import app.deeplink.AppboyFactory;
import app.deeplink.ApplicationContextFactory;
import app.deeplink.ApplicationFactory;
import app.deeplink.ApplicationHolder;
import app.deeplink.AppsFlyerLibFactory;
import app.di.module.BrandPhrasesServiceFactory;
import app.di.module.CardsServiceFactory;
import app.di.module.ClipboardManagerFactory;
import app.deeplink.ConfigUpdateDeepLinkHandler;
import app.di.module.ConfigurationServiceFactory;
import app.deeplink.CreditCardsTabDeepLinkHandler;
import app.deeplink.DeepLinkModule;
import app.deeplink.DelegatingDeepLinkHandler;
import app.deeplink.EventApiFactory;
import app.deeplink.EventBusFactory;
import app.deeplink.FeedbackStorageFactory;
import app.deeplink.OnboardingStorageFactory;
import app.deeplink.FeedbackServiceFactory;
import app.di.module.FragmentActivityFactory;
import app.deeplink.GlobalDeepLinkHandler;
import app.di.module.GoogleSignInOptionsFactory;
import app.deeplink.HomeDeepLinkHandler;
import app.di.module.InitModule;
import app.deeplink.LocalBroadcastManagerFactory;
import app.deeplink.LooperBoundClientFactory;
import app.di.module.LoginModule;
import app.deeplink.SandboxHostUrlFunction;
import app.di.module.EldenixUrlSettingsFactory;
import app.di.module.EldenixUrlSwitcherFactory;
import app.deeplink.MoshiFactory;
import app.deeplink.NetworkModule;
import app.deeplink.OkHttpClientFactory;
import app.deeplink.OrderHistoryDeepLinkHandler;
import app.deeplink.OrderServiceFactory;
import app.deeplink.AddressesBehaviorFactory;
import app.deeplink.PaymentMethodsServiceFactory;
import app.di.module.PresenterListFactory;
import app.deeplink.ProfileDeepLinkHandler;
import app.deeplink.ReferralsDeepLinkHandler;
import app.di.module.RepositoryModule;
import app.deeplink.RetrofitV3Factory;
import app.deeplink.RetrofitV4Factory;
import app.di.module.SchedulerProviderFactory;
import app.deeplink.SearchLinkHandler;
import app.di.module.SessionCheckerFactory;
import app.di.module.SessionModule;
import app.deeplink.SnapCreativeApiFactory;
import app.deeplink.ShareDeepLinkHandler;
import app.deeplink.SnapMediaFactoryProvider;
import app.deeplink.SharedModule;
import app.deeplink.SharedPreferencesFactory;
import app.deeplink.UserIdProviderFactory;
import app.deeplink.UriBuilderFunction;
import app.di.module.SignInUrlSettingsFactory;
import app.deeplink.SplitStateManagerFactory;
import app.deeplink.SplitRepositoryFactory;
import app.deeplink.SplitStateManagerDecoratorFactory;
import app.di.module.TrialRetrofitFactory;
import app.di.module.TrialServiceFactory;
import app.deeplink.VersionCheckerFactory;
import app.deeplink.UpdateUserPhoneNumberServiceFactory;
import app.di.module.UrlSwitcherFactory;
import app.deeplink.UserServiceFactory;
import app.di.module.VerificationManagerFactory;
import app.deeplink.WorkManagerFactory;
import app.logging.AppCenterLogHandler;
import app.logging.AppCenterLogHandlerFactory;
import app.ui.recycler.address.AddressAdapterDelegate;
import app.ui.recycler.address.FooterAdapterDelegate;
import app.ui.recycler.address.SuggestionAdapterDelegate;
import app.address.addnew.AddNewAddressFragment;
import app.address.addnew.AddressPresenter;
import app.address.addnew.AddressSearchPresenter;
import app.factory.ShareNavigator;
import app.places.LocationProvider;
import app.factory.InternalWebViewPresenter;
import app.factory.WrapperFactory;
import app.navigation.CartNavigator;
import app.navigation.MainNavigator;
import app.navigation.ScreenRouterFactory;
import app.navigation.SettingsStore;
import app.navigation.SettingsStoreFactory;
import app.attribution2.CardFormValidator;
import app.attribution2.CardUtil;
import app.attribution2.CardUtilFactory;
import app.attribution2.AttributionResolver;
import app.attribution2.VerifierFactory;
import app.attribution2.ConversionListener;
import app.attribution2.EventBusListenerFactory;
import app.attribution2.DeepLinkResultListener;
import app.attribution2.DeepLinkListenerFactory;
import app.attribution2.DeveloperSettings;
import app.attribution2.DeveloperSettingsFactory;
import app.attribution2.EmailValidator;
import app.attribution2.Singletons;
import app.attribution2.MoshiHolder;
import app.attribution2.MoshiHolderFactory;
import app.attribution2.PhoneNumberValidator;
import app.attribution2.Holder;
import app.attribution2.SignUpUrlStore;
import app.attribution2.SignUpUrlStoreFactory;
import app.attribution2.DeepLinkProcessor;
import app.attribution2.DeepLinkHandlerFactory;
import app.attribution2.UrlStore;
import app.attribution2.UrlStoreFactory;
import app.attribution2.UrlSwitcher;
import app.attribution2.VerificationManager;
import app.attribution2.DeepLinkAction;
import app.mvp.base.ViewBoundPresenter;
import app.payment.addcard.AddCardPresenter;
import app.payment.addcard.AddCreditCardFragment;
import app.payment.addcard.DetermineCardPresenter;
import app.analytics.event.AnalyticsTracker2;
import app.analytics.event.AnalyticsTrackerProvider;
import app.analytics.event.AppCenterListenerFactory;
import app.analytics.event.AppboyListenerFactory;
import app.analytics.event.ApplicationEventManager;
import app.analytics.event.EventBusManagerFactory;
import app.analytics.event.AppsFlyerEventTracker;
import app.analytics.event.AppEventManagerFactory;
import app.analytics.event.EventTracker;
import app.analytics.event.FirebaseEventLogger;
import app.analytics.event.SellingDataPreferences;
import app.analytics.event.SellingDataPreferencesFactory;
import app.auth.ConfirmPhoneNumberFragment;
import app.auth.EmailPresenter;
import app.auth.EnterEmailFragment;
import app.auth.GoogleSignInPresenter;
import app.auth.LogInWithPhoneNumberFragment;
import app.auth.StartupPresenter;
import app.auth.PhoneNumberPresenter;
import app.auth.SignInPresenter;
import app.auth.VerificationPresenter;
import app.auth.WelcomeFragment;
import app.auth.WelcomePresenter;
import app.orderstatus.OrderStatusPresenter;
import app.orderstatus.OrderStatusPresenterFactory;
import app.subscription.SubscriptionPresenter;
import app.contacts.search.ContactSearchPresenter;
import app.settings.dialog.SettingsPresenter;
import app.flow.ConfigurationSettingsPresenter;
import app.flow.EldenixUrlSettingsPresenter;
import app.flow.UrlSettingsPresenter;
import app.flow.UrlSettingsPresenterFactory;
import e.a.a.a.n.f.testlocation.TestLocationPresenter;
import app.debug.settings.DeveloperSettingsPresenter;
import app.shortcuts.ShortcutController;
import app.shortcuts.ShortcutControllerFactory;
import app.presentation.account.ConfirmEmailFragment;
import app.presentation.account.UserProfilePresenter;
import app.presentation.account.ProfilePresenter;
import app.update.UpdateContract;
import app.cart.web.EldeNixPresenterFactory;
import app.cart.web.BaseWebCartView;
import app.attribution.AttributionJsBridge;
import app.attribution.AttributionPresenter;
import app.attribution.AttributionPresenterFactory;
import app.presentation.socialLogin.SocialLoginJsBridge;
import app.presentation.socialLogin.SocialLoginPresenter;
import app.presentation.socialLogin.SocialLoginPresenterFactory;
import app.clipboard.ToastViewImpl;
import app.clipboard.ClipboardPresenter;
import app.clipboard.ToastPresenterFactory;
import app.feature.share.ShareViewImpl;
import app.feature.share.ImageDownloadPresenter;
import app.feature.share.SharePresenterFactory;
import app.feature.geolocation.GeolocationViewImpl;
import app.feature.geolocation.LocationPresenter;
import app.feature.geolocation.GeolocationPresenterFactory;
import app.cart.payments.PaymentWebViewController;
import app.cart.payments.PaymentPresenter;
import app.cart.payments.PaymentPresenterFactory;
import app.cart.sharing.SharingViewImpl;
import app.cart.sharing.SharingPresenter;
import app.cart.sharing.SharingPresenterFactory;
import app.presentation.storage.StorageJsBridge;
import app.presentation.storage.EldenixStoragePresenter;
import app.presentation.storage.StoragePresenterFactory;
import app.eldenix.loading.VerificationJsBridge;
import app.eldenix.loading.EldenixLoadingPresenter;
import app.eldenix.loading.VerificationPresenterFactory;
import rx.SchedulerProvider;
import app.featureflags.ApiClient;
import app.featureflags.ClientFeatureFlag;
import app.featureflags.EventApi;
import app.featureflags.FeatureFlag;
import app.featureflags.FeatureFlagHelper;
import app.featureflags.SplitFlag;
import app.featureflags.SplitRepository;
import app.featureflags.SplitStateManagerDecorator;

import app.attribution2.DeepLinkRouter;
import app.cart.web.WebCartEventsPresenter;
import feedback.FeedbackDialog;
import feedback.FeedbackPresenter;
import feedback.PendingFeedbackPresenter;
import kotlin.jvm.internal.DefaultConstructorMarker;

import dagger.internal.DoubleCheck;
import com.squareup.moshi.Moshi;
import retrofit2.Retrofit;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements ApplicationGraph. Each provider field is assigned once, in the constructor, and a
 * factory captures the field values it is given at that moment. A provider must therefore be
 * assigned before any later constructor line passes it on; moving a line above its dependency
 * would hand that factory a null provider.
 */
public final class AppComponent2 implements ApplicationGraph {
  /**
   * Declared as ApplicationHolder. It is kept as a field because several inject methods call the
   * static provideAppboy and provideLocalBroadcastManager with it directly instead of going
   * through a provider.
   */
  public final ApplicationHolder appModule;

  /**
   * Declared as AppModule. It also backs the EventBus, scheduler and location client factories. It
   * is kept as a field for the direct provideAppsFlyerLib calls in the messaging-service and
   * application injections.
   */
  public final AppModule appsFlyerModule;

  /**
   * Declared as SharedModule. injectGoogleLogin reads it to build GoogleSignInOptions directly,
   * bypassing googleSignInOptionsProvider.
   */
  public final SharedModule firebaseModule;

  public final InitModule initModule;

  /**
   * Declared as ApiModule. The constructor hands the same module to the split, local-config, event
   * API and both feature-flag factories.
   */
  public final ApiModule clientModule;

  /**
   * Cached application context. Nearly every other provider depends on it, which is why it is
   * assigned first.
   */
  public Provider<Context> contextProvider;

  /**
   * Cached, so the header interceptor, the trial Retrofit, the auth repository and the address
   * repositories all share one SessionManager.
   */
  public Provider<SessionManager> sessionManagerProvider;

  public Provider<Moshi> moshiProvider;

  /**
   * Not wrapped in DoubleCheck. Its only consumer here is the cached OkHttpClient factory.
   */
  public Provider<SessionHeaderInterceptor> sessionHeaderInterceptorProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Shared Retrofit from the V3 factory. The brand-phrase, cards, payment-method, user,
   * configuration, addresses, feedback and order services are all built from it.
   */
  public Provider<Retrofit> retrofitProvider;

  public Provider<BrandPhrasesService> brandPhrasesServiceProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Cached PrefManager over the shared SharedPreferences and Moshi. The brand-phrase,
   * address-preference, user, feedback and address repositories all read through this single
   * instance.
   */
  public Provider<PrefManager> prefManagerProvider;

  public Provider<BrandPhraseRepository> brandPhraseRepositoryProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<CreditCardPrefs> creditCardPrefsProvider;

  public Provider<CardsService> cardsServiceProvider;

  public Provider<PaymentMethodsService> paymentMethodsServiceProvider;

  public Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

  public Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider;

  public Provider<AddressPreferences> addressPreferencesProvider;

  public Provider<UserService> userServiceProvider;

  public Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

  public Provider<ApplicationEventManager> applicationEventManagerProvider;

  /**
   * A second Retrofit from the V4 factory, using the same Moshi and OkHttpClient. Only the
   * update-phone-number service is built from it.
   */
  public Provider<Retrofit> deliveryRetrofitProvider;

  public Provider<UpdateUserPhoneNumberService> updatePhoneNumberServiceProvider;

  public Provider<AppsFlyerLib> appsFlyerProvider;

  public Provider<DeveloperSettings> developerSettingsProvider;

  public Provider<GoogleSignInOptions> googleSignInOptionsProvider;

  public Provider<GoogleSignInHelper> googleSignInHelperProvider;

  public Provider<UserProvider> userProvider;

  public Provider<UrlStore> urlStoreProvider;

  public Provider<UrlSwitcher> urlSwitcherProvider;

  /**
   * Retrofit for the trial service. It is built from Moshi, the session manager, context, user
   * provider and URL switcher; the shared OkHttpClient is not passed to its factory.
   */
  public Provider<Retrofit> trialRetrofitProvider;

  public Provider<TrialGopuffService> trialServiceProvider;

  /**
   * Declared as AuthRepository and cached. It is the most widely read provider in this graph:
   * workers, the application start-up, most presenters and the nested graphs all take it.
   */
  public Provider<AuthRepository> usersRepositoryProvider;

  public Provider<AppPrefs> appPrefsProvider;

  /**
   * Uncached. Its only consumer here is the cached tracker factory below, together with
   * deepLinkResultListenerProvider.
   */
  public Provider<ConversionListener> conversionListenerProvider;

  public Provider<DeepLinkResultListener> deepLinkResultListenerProvider;

  public Provider<AppsFlyerEventTracker> appsFlyerEventTrackerProvider;

  public Provider<androidx.work.WorkManager> workManagerProvider;

  public Provider<AppBoyRegisterScheduler> appBoyRegisterSchedulerProvider;

  public Provider<Appboy> appboyProvider;

  public Provider<AppEventAppboyListener> appEventAppboyListenerProvider;

  public Provider<AppEventAppCenterListener> appEventAppCenterListenerProvider;

  public Provider<SchedulerProvider> schedulerProvider;

  public Provider<VersionConfigStorage> versionConfigStorageProvider;

  public Provider<ConfigurationService> configurationServiceProvider;

  public Provider<VersionDependencies> versionDependenciesProvider;

  public Provider<UpdateContract> updateContractProvider;

  public Provider<Application> applicationProvider;

  public Provider<SellingDataPreferences> sellingDataPreferencesProvider;

  public Provider<AppboySessionSubscriber> appboySessionSubscriberProvider;

  public Provider<SharedPrefsStore> sharedPrefsStoreProvider;

  public Provider<SplitManager> splitManagerProvider;

  public Provider<SplitRepository> splitRepositoryProvider;

  /**
   * Cached log handler. Its factory takes the uncached split repository provider, the users
   * repository, the shared analytics tracker holder and the scheduler provider.
   */
  public Provider<AppCenterLogHandler> appCenterLogHandlerProvider;

  public Provider<ActivityTracker> activityTrackerProvider;

  public Provider<SessionChecker> sessionCheckerProvider;

  public Provider<AppStateListener> appStateListenerProvider;

  public Provider<CardUtil> cardUtilProvider;

  public Provider<SplitStateManagerDecorator> splitStateManagerDecoratorProvider;

  public Provider<SettingsStore> settingsStoreProvider;

  /**
   * Cached ApiClient. The event API, both FeatureFlag providers, ClientFeatureFlag and every
   * SplitFlag built here read this same client.
   */
  public Provider<ApiClient> apiClientProvider;

  public Provider<LocationProvider> locationClientProvider;

  public Provider<AddressesService> addressesServiceProvider;

  /**
   * Uncached. createAddressRepository also builds AddressRepository directly, so callers of either
   * path get a fresh repository each time.
   */
  public Provider<AddressRepository> addressRepositoryProvider;

  public Provider<PageRequester<PageCollectionEntity<AddressEntity>>> addressPageRequesterProvider;

  /**
   * Cached page loader over an uncached page requester. The requester, and the address repository
   * behind it, are fixed when the loader is first built.
   */
  public Provider<PageCollectionLoader<AddressEntity>> pageCollectionLoaderProvider;

  public Provider<MixUserSync> mixUserSyncProvider;

  public Provider<VerificationManager> verificationManagerProvider;

  public Provider<FeedbackService> feedbackServiceProvider;

  public Provider<FeedbackRepository> feedbackRepositoryProvider;

  public Provider<OrderService> orderServiceProvider;

  public Provider<ShortcutController> shortcutControllerProvider;

  public Provider<SignUpUrlStore> signUpUrlStoreProvider;

  public Provider<EventApi> eventApiProvider;

  /**
   * A second UrlSwitcher, separate from urlSwitcherProvider. It is built from the sign-up URL
   * store and the event API rather than the plain URL store.
   */
  public Provider<UrlSwitcher> eldenixUrlSwitcherProvider;

  /**
   * Uncached FeatureFlag from FeedbackStorageFactory. featureFlagSupplierProvider is a different
   * FeatureFlag from OnboardingStorageFactory over the same ApiClient.
   */
  public Provider<FeatureFlag> featureFlagProvider;

  public Provider<com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi> shareApiProvider;

  public Provider<com.snapchat.kit.sdk.creative.media.SnapMediaFactory> shareMediaProvider;

  public Provider<ClipboardManager> clipboardManagerProvider;

  public Provider<AdvertisingIdProvider> advertisingIdProvider;

  public Provider<FeatureFlag> featureFlagSupplierProvider;

  public Provider<Session> sessionProvider;

  /**
   * Takes nine modules and a DefaultConstructorMarker that the body never reads. Only five modules
   * are stored; the other four are used only while the providers below are built.
   */
  public AppComponent2(
      ApplicationHolder appModuleParam,
      AppModule appsFlyerModuleParam,
      SharedModule firebaseModuleParam,
      AddressesModule addressesModuleParam,
      NetworkModule networkModuleParam,
      InitModule initModuleParam,
      RepositoryModule repositoryModuleParam,
      SessionModule sessionModuleParam,
      ApiModule clientModuleParam,
      DefaultConstructorMarker syntheticMarker) {
    this.appModule = appModuleParam;
    this.appsFlyerModule = appsFlyerModuleParam;
    this.firebaseModule = firebaseModuleParam;
    this.initModule = initModuleParam;
    this.clientModule = clientModuleParam;
    // Assigned first because nearly every later factory takes contextProvider; a factory given the
    // field before this line would hold null.
    this.contextProvider = DoubleCheck.provider(new ApplicationContextFactory(appModuleParam));
    this.sessionManagerProvider = DoubleCheck.provider(new SessionManagerFactory(contextProvider));
    this.moshiProvider = DoubleCheck.provider(new MoshiFactory(networkModuleParam));
    // Needs sessionManagerProvider from the line above. The interceptor provider is left uncached,
    // and only the OkHttpClient factory receives it.
    this.sessionHeaderInterceptorProvider = new SessionHeaderInterceptor_Factory(sessionManagerProvider);
    // The client takes two header sources: the session interceptor provider and the single shared
    // instance of the default-headers interceptor factory.
    this.okHttpClientProvider = DoubleCheck.provider(
        new OkHttpClientFactory(networkModuleParam, sessionHeaderInterceptorProvider,
            DefaultHeadersInterceptor_Factory.InstanceHolder.INSTANCE));
    // Both Retrofit instances (here and deliveryRetrofitProvider) reuse the cached Moshi and
    // OkHttpClient, so they share interceptors and serialisation setup.
    this.retrofitProvider = DoubleCheck.provider(
        new RetrofitV3Factory(networkModuleParam, moshiProvider, okHttpClientProvider));
    this.brandPhrasesServiceProvider = DoubleCheck.provider(
        new BrandPhrasesServiceFactory(networkModuleParam, retrofitProvider));
    // The shared preferences depend on contextProvider, so this line must follow its assignment.
    this.sharedPreferencesProvider = DoubleCheck.provider(new SharedPreferencesFactory(appModuleParam, contextProvider
    ));
    this.prefManagerProvider = DoubleCheck.provider(new PrefManager_Factory(sharedPreferencesProvider,
        moshiProvider));
    // The brand-phrase repository combines the V3 brand-phrases service, PrefManager and context.
    // injectBrandPhrasesWorker and getCurrentUserStore both return this cached instance.
    this.brandPhraseRepositoryProvider = DoubleCheck.provider(new BrandPhraseRepositoryFactory(brandPhrasesServiceProvider,
        prefManagerProvider, contextProvider));
    this.networkManagerProvider = DoubleCheck.provider((Provider) new PrefManagerFactory(contextProvider
    ));
    this.creditCardPrefsProvider = DoubleCheck.provider(new CreditCardPrefs_Factory(contextProvider
    ));
    this.cardsServiceProvider = DoubleCheck.provider(new CardsServiceFactory(networkModuleParam,
        retrofitProvider));
    this.paymentMethodsServiceProvider = DoubleCheck.provider(new PaymentMethodsServiceFactory(networkModuleParam, retrofitProvider));
    // Payment methods come from the card prefs plus two services built on the same Retrofit. These
    // three providers must be assigned before this line.
    this.paymentMethodRepositoryProvider = DoubleCheck.provider(new PaymentMethodRepositoryFactory(contextProvider,
        creditCardPrefsProvider, cardsServiceProvider, paymentMethodsServiceProvider));
    // Uncached local broadcast manager provider. Several inject methods bypass it and call
    // provideLocalBroadcastManager on appModule directly.
    this.localBroadcastManagerProvider = new LocalBroadcastManagerFactory(appModuleParam);
    this.addressPreferencesProvider = DoubleCheck.provider(new AddressPreferencesFactory(prefManagerProvider,
        localBroadcastManagerProvider));
    this.userServiceProvider = DoubleCheck.provider(new UserServiceFactory(networkModuleParam,
        retrofitProvider));
    // Cached EventBus. The application event manager, AppStateListener, the application start-up
    // and every web cart activity get this one bus.
    this.eventBusProvider = DoubleCheck.provider(new EventBusFactory(appsFlyerModuleParam));
    this.applicationEventManagerProvider = DoubleCheck.provider(new EventBusManagerFactory(eventBusProvider));
    this.deliveryRetrofitProvider = DoubleCheck.provider(
        new RetrofitV4Factory(networkModuleParam, moshiProvider, okHttpClientProvider));
    this.updatePhoneNumberServiceProvider = DoubleCheck.provider(
        new UpdateUserPhoneNumberServiceFactory(networkModuleParam, deliveryRetrofitProvider));
    // Providers from here to urlStoreProvider are unwrapped, so each get() through them runs the
    // factory again.
    this.appsFlyerProvider = new AppsFlyerLibFactory(appsFlyerModuleParam);
    this.developerSettingsProvider = new DeveloperSettingsFactory(contextProvider);
    this.googleSignInOptionsProvider = new GoogleSignInOptionsFactory(firebaseModuleParam, contextProvider);
    this.googleSignInHelperProvider = new GoogleSignInHelperFactory(googleSignInOptionsProvider);
    this.userProvider = new UserProvider_Factory(prefManagerProvider);
    this.urlStoreProvider = new UrlStoreFactory(contextProvider);
    // The URL switcher is cached, but the UrlStore it receives comes from an uncached provider.
    this.urlSwitcherProvider = DoubleCheck.provider(new UrlSwitcherFactory(sessionModuleParam, urlStoreProvider));
    // Built after the URL switcher, user provider and session manager are assigned; the trial
    // service on the next line and the auth repository below depend on it.
    this.trialRetrofitProvider = DoubleCheck.provider(
        new TrialRetrofitFactory(sessionModuleParam, moshiProvider, sessionManagerProvider, contextProvider,
            userProvider, urlSwitcherProvider));
    this.trialServiceProvider = DoubleCheck.provider(new TrialServiceFactory(sessionModuleParam, trialRetrofitProvider));
    // The auth repository takes ten providers. All of them, including trialServiceProvider from
    // the line above, must already be assigned.
    this.usersRepositoryProvider = DoubleCheck.provider(
        new AuthManagerFactory(contextProvider, sessionManagerProvider, userServiceProvider,
            updatePhoneNumberServiceProvider, prefManagerProvider, appsFlyerProvider, localBroadcastManagerProvider,
            developerSettingsProvider, googleSignInHelperProvider, trialServiceProvider));
    this.appPrefsProvider = DoubleCheck.provider(new AppPrefs_Factory(contextProvider));
    this.conversionListenerProvider = new EventBusListenerFactory(eventBusProvider);
    this.deepLinkResultListenerProvider = new DeepLinkListenerFactory(contextProvider);
    // The tracker depends on the auth repository and address preferences built above. The
    // application injection and the broadcast receiver both reuse this cached instance.
    this.appsFlyerEventTrackerProvider = DoubleCheck.provider(
        new AppEventManagerFactory(contextProvider, sessionManagerProvider, usersRepositoryProvider,
            appsFlyerProvider, appPrefsProvider, addressPreferencesProvider, conversionListenerProvider,
            deepLinkResultListenerProvider));
    this.workManagerProvider = DoubleCheck.provider(new WorkManagerFactory(appModuleParam, contextProvider));
    // The registration scheduler wraps the cached WorkManager. The Appboy listener, version
    // dependencies and delivery-zone receiver all take this one scheduler.
    this.appBoyRegisterSchedulerProvider = DoubleCheck.provider(new AppBoyRegisterSchedulerFactory(workManagerProvider));
    this.appboyProvider = new AppboyFactory(appModuleParam);
    this.appEventAppboyListenerProvider = DoubleCheck.provider(
        new AppboyListenerFactory(appboyProvider, appBoyRegisterSchedulerProvider, contextProvider));
    // A single holder instance read once here and passed to both the listener factory below and
    // the log handler factory, so they share one tracker holder.
    AnalyticsTrackerProvider appCenterClientFactory = AnalyticsTrackerProvider.SingletonHolder.instance;
    this.appEventAppCenterListenerProvider = DoubleCheck.provider(
        new AppCenterListenerFactory(usersRepositoryProvider, addressPreferencesProvider,
            appCenterClientFactory));
    this.schedulerProvider = new SchedulerProviderFactory(appsFlyerModuleParam);
    this.versionConfigStorageProvider = DoubleCheck.provider(
        new VersionConfigStorage_Factory(contextProvider, moshiProvider));
    this.configurationServiceProvider = DoubleCheck.provider(
        new ConfigurationServiceFactory(networkModuleParam, retrofitProvider));
    // Version dependencies combine stored version config, the configuration service and the
    // registration scheduler. The update contract on the next line is built from them.
    this.versionDependenciesProvider = DoubleCheck.provider(
        new VersionDependenciesFactory(versionConfigStorageProvider, configurationServiceProvider,
            appBoyRegisterSchedulerProvider));
    // Cached update contract. The version-not-supported activity, the tabs activity and two
    // start-up initialisers all receive this same object.
    this.updateContractProvider = DoubleCheck.provider(
        new VersionCheckerFactory(appModuleParam, contextProvider, schedulerProvider, versionDependenciesProvider));
    this.applicationProvider = DoubleCheck.provider(new ApplicationFactory(appModuleParam));
    this.sellingDataPreferencesProvider = DoubleCheck.provider(
        new SellingDataPreferencesFactory(sharedPreferencesProvider));
    this.appboySessionSubscriberProvider = DoubleCheck.provider(
        AppboySessionSubscriberFactory.InstanceHolder.instance);
    this.sharedPrefsStoreProvider = DoubleCheck.provider(
        new UserIdProviderFactory(appModuleParam, sharedPreferencesProvider));
    // The split manager needs the auth repository, session manager, user-id store and developer
    // settings, so it comes after all of them.
    this.splitManagerProvider = DoubleCheck.provider(
        new SplitStateManagerFactory(clientModuleParam, contextProvider, usersRepositoryProvider, sessionManagerProvider,
            sharedPrefsStoreProvider, developerSettingsProvider));
    // Uncached split repository over the cached split manager and Moshi; the log handler below is
    // its only consumer here.
    this.splitRepositoryProvider = new SplitRepositoryFactory(clientModuleParam, moshiProvider, splitManagerProvider);
    this.appCenterLogHandlerProvider = DoubleCheck.provider(
        new AppCenterLogHandlerFactory(usersRepositoryProvider, splitRepositoryProvider, appCenterClientFactory,
            schedulerProvider));
    this.activityTrackerProvider = DoubleCheck.provider(ActivityTrackerProvider.SingletonHolder.instance);
    // The session checker and AppStateListener are cached, so the lifecycle-observer initialiser
    // and the app-boy user worker see the same instances.
    this.sessionCheckerProvider = DoubleCheck.provider(
        new SessionCheckerFactory(repositoryModuleParam, contextProvider, usersRepositoryProvider,
            sessionManagerProvider));
    this.appStateListenerProvider = DoubleCheck.provider(
        new AppStateListenerFactory(repositoryModuleParam, eventBusProvider, applicationEventManagerProvider));
    this.cardUtilProvider = DoubleCheck.provider(CardUtilFactory.InstanceHolder.INSTANCE);
    this.splitStateManagerDecoratorProvider = DoubleCheck.provider(
        new SplitStateManagerDecoratorFactory(clientModuleParam, splitManagerProvider));
    this.settingsStoreProvider = DoubleCheck.provider(new SettingsStoreFactory(contextProvider));
    // The ApiClient depends on the split state decorator and the settings store. Both must be
    // assigned first, and the event API and feature-flag providers below depend on it.
    this.apiClientProvider = DoubleCheck.provider(
        new LocalConfigFactory(clientModuleParam, splitStateManagerDecoratorProvider, settingsStoreProvider));
    this.locationClientProvider = DoubleCheck.provider(new LooperBoundClientFactory(appsFlyerModuleParam, contextProvider));
    this.addressesServiceProvider = DoubleCheck.provider(
        new AddressesServiceFactory(networkModuleParam, retrofitProvider));
    // The address mapper comes from a shared holder instance, while createAddressRepository builds
    // its own new AddressMapper.
    this.addressRepositoryProvider = new AddressRepositoryFactory(sessionManagerProvider,
        AddressMapper_Factory.AddressMapperHolder.INSTANCE, locationClientProvider, addressesServiceProvider,
        prefManagerProvider);
    // Uncached requester over the uncached repository. Only the cached loader on the next line
    // receives it.
    this.addressPageRequesterProvider = new AddressesRepositoryFactory(addressesModuleParam, addressRepositoryProvider);
    this.pageCollectionLoaderProvider = DoubleCheck.provider(
        new AddressesBehaviorFactory(addressesModuleParam, addressPageRequesterProvider));
    // Declared as MixUserSync. It ties address preferences, payment methods, the uncached address
    // repository, the session manager and the trial service together, and is cached once.
    this.mixUserSyncProvider = DoubleCheck.provider(
        new AddressManagerFactory(addressPreferencesProvider, paymentMethodRepositoryProvider, addressRepositoryProvider,
            sessionManagerProvider, trialServiceProvider));
    this.verificationManagerProvider = DoubleCheck.provider(
        new VerificationManagerFactory(repositoryModuleParam, contextProvider));
    this.feedbackServiceProvider = DoubleCheck.provider(
        new FeedbackServiceFactory(networkModuleParam, retrofitProvider));
    this.feedbackRepositoryProvider = DoubleCheck.provider(
        new FeedbackPresenterFactory(feedbackServiceProvider, prefManagerProvider));
    this.orderServiceProvider = DoubleCheck.provider(new OrderServiceFactory(networkModuleParam, retrofitProvider));
    this.shortcutControllerProvider = new ShortcutControllerFactory(contextProvider);
    this.signUpUrlStoreProvider = new SignUpUrlStoreFactory(contextProvider);
    this.eventApiProvider = new EventApiFactory(clientModuleParam, apiClientProvider);
    // Built after both the sign-up URL store and the event API are assigned, since it takes both.
    this.eldenixUrlSwitcherProvider = DoubleCheck.provider(
        new EldenixUrlSwitcherFactory(sessionModuleParam, signUpUrlStoreProvider, eventApiProvider));
    this.featureFlagProvider = new FeedbackStorageFactory(clientModuleParam, apiClientProvider);
    this.shareApiProvider = new SnapCreativeApiFactory(appModuleParam, contextProvider);
    this.shareMediaProvider = new SnapMediaFactoryProvider(appModuleParam, contextProvider);
    this.clipboardManagerProvider = new ClipboardManagerFactory(appModuleParam, contextProvider);
    this.advertisingIdProvider = new AdvertisingIdProviderFactory(contextProvider);
    // Same ApiClient and module as featureFlagProvider, but a different factory. EldeNix
    // presenters receive this one, while the tabs feedback presenter receives featureFlagProvider.
    this.featureFlagSupplierProvider = new OnboardingStorageFactory(clientModuleParam, apiClientProvider);
    // Cached Session from a shared factory instance; it is the last provider assigned.
    this.sessionProvider = DoubleCheck.provider(SessionFactory.InstanceHolder.instance);
  }

  /**
   * Builds a new ClientFeatureFlag on each call around the cached ApiClient. BaseTabsActivity
   * injection uses it for the pending-feedback presenter.
   */
  public static FeatureFlag createClientFeatureFlag(AppComponent2 component) {
    ApiClient client = component.apiClientProvider.get();
    return new ClientFeatureFlag(client);
  }

  /**
   * Builds a new SplitFlag keyed by the split name web_cache_enabled on each call. It reads the
   * same cached ApiClient as the other flags.
   */
  public static SplitFlag createWebCacheFlag(AppComponent2 component) {
    ApiClient client = component.apiClientProvider.get();
    return new SplitFlag(client, "web_cache_enabled");
  }

  @Override
  public void injectTextFriends(TextFriendsActivity activity) {
    // The presenter type differs from the field name. It receives the cached auth repository and
    // trial service.
    activity.textFriendsPresenter = new ContactSearchPresenter(usersRepositoryProvider.get(), trialServiceProvider.get());
    networkManagerProvider.get();
  }

  @Override
  public void injectAppboyGaidWorker(AppBoyRegisterGaidWorker worker) {
    // Appboy comes from the static provideAppboy on appModule rather than appboyProvider. The
    // advertising ID helper is constructed anew for each worker.
    worker.appboy = AppboyFactory.provideAppboy(appModule);
    worker.advertisingManager = new AdvertisingIdProvider(contextProvider.get());
  }

  @Override
  public void injectFirebaseMessagingService(GoPuffFirebaseMessagingService service) {
    // Both SDK handles are obtained through static module calls instead of the provider fields.
    service.appboy = AppboyFactory.provideAppboy(appModule);
    service.appsFlyer = AppsFlyerLibFactory.provideAppsFlyerLib(appsFlyerModule);
  }

  @Override
  public void injectSettingsFragment(SettingsFragment fragment) {
    // Each fragment injection gets its own SettingsPresenter and its own ShortcutController. Only
    // the auth repository is shared.
    fragment.presenter = new SettingsPresenter(usersRepositoryProvider.get(), new ShortcutController(contextProvider.get()));
  }

  @Override
  public void injectRequestInterceptor(AddCreditCardFragment fragment) {
    // createCreditCardNameAddressFlag is called three times in this method, yielding three
    // distinct SplitFlag objects for the same split. All three read one cached ApiClient.
    fragment.addNewCardPresenter = new AddCardPresenter(contextProvider.get(), paymentMethodRepositoryProvider.get(),
        new CardFormValidator(contextProvider.get(), cardUtilProvider.get()), applicationEventManagerProvider.get(),
        createCreditCardNameAddressFlag());
    fragment.determineCardPresenter = new DetermineCardPresenter(applicationEventManagerProvider.get(),
        createCreditCardNameAddressFlag());
    fragment.cardNameRequiredFlag = createCreditCardNameAddressFlag();
  }

  /**
   * Split name credit_card_name_address_required. A new flag object is built per call, so callers
   * never share flag instances.
   */
  public final SplitFlag createCreditCardNameAddressFlag() {
    ApiClient client = apiClientProvider.get();
    return new SplitFlag(client, "credit_card_name_address_required");
  }

  @Override
  public void injectUserProfile(UserProfileFragment fragment) {
    // Both presenters share the cached auth repository. The subscription presenter also reads
    // address preferences, payment methods and brand phrases.
    fragment.profilePresenter = new UserProfilePresenter(usersRepositoryProvider.get(), networkManagerProvider.get());
    fragment.accountPresenter = new SubscriptionPresenter(addressPreferencesProvider.get(),
        paymentMethodRepositoryProvider.get(), usersRepositoryProvider.get(), brandPhraseRepositoryProvider.get());
  }

  @Override
  public void injectDeveloperSettings(DeveloperSettingsActivity activity) {
    // createDeveloperSettings builds a new DeveloperSettings from context on every call.
    activity.developerSettingsPrefs = createDeveloperSettings();
  }

  @Override
  public void injectAppboyUserWorker(AppBoyRegisterUserWorker worker) {
    worker.usersRepository = usersRepositoryProvider.get();
    worker.appboy = AppboyFactory.provideAppboy(this.appModule);
    worker.addressManager = addressPreferencesProvider.get();
    worker.sessionManager = sessionManagerProvider.get();
    appStateListenerProvider.get();
    Context context = contextProvider.get();
    // The notification manager is obtained from the cached application context through
    // NotificationManagerCompat.from.
    worker.notificationManager = NotificationManagerCompat.from(context);
  }

  @Override
  public AppComponent getAppComponent(ActivityModule activityModule) {
    // Returns a new activity graph on every call. Its cached providers live only as long as the
    // returned graph, so each activity holds its own presenters.
    return new ActivityGraphImpl(activityModule, null);
  }

  @Override
  public void injectDeliveryZoneWorker(RefreshDeliveryZoneWorker worker) {
    // The worker gets a freshly constructed AddressRepository, not one from
    // addressRepositoryProvider.
    worker.addressesRepository = createAddressRepository();
    worker.addressManager = addressPreferencesProvider.get();
  }

  @Override
  public void injectConfigurationSettings(ConfigurationSettingsActivity activity) {
    SettingsStore settingsStore = settingsStoreProvider.get();
    SplitStateManagerDecorator splitStateManagerDecorator = splitStateManagerDecoratorProvider.get();
    // The helper is constructed per injection around the cached split state decorator; the
    // presenter also reads the cached settings store.
    FeatureFlagHelper splitConfiguration = new FeatureFlagHelper(splitStateManagerDecorator);
    activity.presenter = new ConfigurationSettingsPresenter(settingsStore, splitConfiguration);
  }

  @Override
  public void injectVersionConfigWorker(RefreshVersionConfigWorker worker) {
    // Both members are cached root objects, so every version-config worker talks to the same
    // service and storage.
    worker.configurationApi = configurationServiceProvider.get();
    worker.versionPreferences = versionConfigStorageProvider.get();
  }

  @Override
  public EventApi getEventApi() {
    ApiClient client = apiClientProvider.get();
    // Builds a new EventApi over the cached ApiClient on each call. This path is separate from
    // eventApiProvider, which goes through EventApiFactory.
    return new EventApi(client);
  }

  @Override
  public void injectWebActionsDebugMenu(WebActionsDebugMenuActivity activity) {
    // The presenter works on the same cached Moshi, SharedPreferences and selling-data preferences
    // as the rest of the app.
    activity.presenter = new DeveloperSettingsPresenter(moshiProvider.get(), sharedPreferencesProvider.get(),
        sellingDataPreferencesProvider.get());
  }

  @Override
  public void injectBrandPhrasesWorker(RefreshBrandPhrasesWorker worker) {
    worker.brandPhrasesRepository = brandPhraseRepositoryProvider.get();
  }

  @Override
  public void injectGoPuffApplication(GoPuffApplication application) {
    // Builds every start-up initialiser, then stores them in one CompositeInitialiser on the
    // application. Cached providers are read several times below; for example, the Appboy listener
    // and the tracker resolve to one instance each across all their uses.
    androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager = LocalBroadcastManagerFactory.provideLocalBroadcastManager(appModule);
    AppsFlyerEventTracker appsFlyerEventTracker = appsFlyerEventTrackerProvider.get();
    AppsFlyerReceiver appsFlyerReceiver = new AppsFlyerReceiver(appsFlyerEventTracker);
    AppBoyRegisterScheduler appBoyRegisterScheduler = appBoyRegisterSchedulerProvider.get();
    DeliveryZoneReceiver deliveryZoneReceiver = new DeliveryZoneReceiver(appBoyRegisterScheduler);
    AppEventAppboyListener appboyListener = appEventAppboyListenerProvider.get();
    PaymentMethodRepository paymentMethodRepository = paymentMethodRepositoryProvider.get();
    PrefManager prefManager = prefManagerProvider.get();
    // The cache receiver is given the same cached payment method repository and PrefManager used
    // everywhere else.
    CacheReceiver cacheReceiver = new CacheReceiver(paymentMethodRepository, prefManager);
    AppEventAppCenterListener appCenterListener = appEventAppCenterListenerProvider.get();
    // Six inputs: one local broadcast manager, three receivers built just above and the two cached
    // analytics listeners.
    BroadcastReceiverInitializer broadcastInitialisation = new BroadcastReceiverInitializer(localBroadcastManager,
        appsFlyerReceiver, deliveryZoneReceiver, appboyListener, cacheReceiver, appCenterListener);
    RxErrorHandlerInitialiser errorHandlerInitialisation = new RxErrorHandlerInitialiser();
    AuthRepository usersRepository = usersRepositoryProvider.get();
    androidx.localbroadcastmanager.content.LocalBroadcastManager clientDataBroadcastManager = LocalBroadcastManagerFactory.provideLocalBroadcastManager(appModule);
    // The client-data initialiser gets its own provideLocalBroadcastManager call, separate from
    // the one at the top of this method.
    ClientDataInitializer clientDataInitializer = new ClientDataInitializer(usersRepository, clientDataBroadcastManager);
    org.greenrobot.eventbus.EventBus eventBus = eventBusProvider.get();
    AppEventAppboyListener eventsAppboyListener = appEventAppboyListenerProvider.get();
    AppsFlyerEventTracker eventsAppsFlyerTracker = appsFlyerEventTrackerProvider.get();
    Context eventTrackerContext = contextProvider.get();
    AppsflyerNotifier eventNameMapper = new AppsflyerNotifier();
    UserActivityNotifier eventPropertiesMapper = new UserActivityNotifier();
    Moshi eventTrackerMoshi = moshiProvider.get();
    AuthRepository eventTrackerUsersRepository = usersRepositoryProvider.get();
    NetworkManager eventTrackerNetworkManager = networkManagerProvider.get();
    AddressPreferences eventTrackerAddressPreferences = addressPreferencesProvider.get();
    AppsFlyerLib eventTrackerAppsFlyerLib = AppsFlyerLibFactory.provideAppsFlyerLib(appsFlyerModule);
    // EventTracker is built with new mapper objects each time this method runs. Its Moshi, auth
    // repository, network manager and address preferences are the cached root instances.
    EventTracker eventTracker = new EventTracker(eventTrackerContext, eventNameMapper, eventPropertiesMapper,
        eventTrackerMoshi, eventTrackerUsersRepository, eventTrackerNetworkManager, eventTrackerAddressPreferences,
        eventTrackerAppsFlyerLib);
    Context analyticsContext = contextProvider.get();
    SnsClientHolder analyticsEventMapper = new SnsClientHolder();
    Moshi analyticsMoshi = moshiProvider.get();
    AuthRepository analyticsUsersRepository = usersRepositoryProvider.get();
    NetworkManager analyticsNetworkManager = networkManagerProvider.get();
    AppsFlyerLib analyticsAppsFlyerLib = AppsFlyerLibFactory.provideAppsFlyerLib(appsFlyerModule);
    // A second tracker with its own event mapper. It shares context, Moshi, auth repository and
    // network manager with EventTracker but takes no address preferences.
    AnalyticsTracker2 analyticsEventTracker = new AnalyticsTracker2(analyticsContext, analyticsEventMapper,
        analyticsMoshi, analyticsUsersRepository, analyticsNetworkManager, analyticsAppsFlyerLib);
    AppEventAppCenterListener eventsAppCenterListener = appEventAppCenterListenerProvider.get();
    UpdateContract eventsUpdateContract = updateContractProvider.get();
    Context firebaseContext = contextProvider.get();
    // FirebaseAnalytics.getInstance is called with the application context; its logger wraps the
    // result.
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(firebaseContext);
    FirebaseEventLogger firebaseEventLogger = new FirebaseEventLogger(firebaseAnalytics);
    // The events initialiser takes the shared EventBus plus every listener and tracker built
    // above, including both EventTracker variants and the update contract.
    AnalyticsListenerInitialiser eventsInitialisation = new AnalyticsListenerInitialiser(eventBus, eventsAppboyListener,
        eventsAppsFlyerTracker, eventTracker, analyticsEventTracker, eventsAppCenterListener, eventsUpdateContract,
        firebaseEventLogger);
    // The initialisers from here to the image loader each take only the cached context or
    // application.
    BlinkIdInitializer blinkIdInitializer = new BlinkIdInitializer(contextProvider.get());
    AppCenterInitializer appCenterInitializer = new AppCenterInitializer(applicationProvider.get());
    ContextInitialiser firebaseInitializer = new ContextInitialiser(contextProvider.get());
    ButtonInitializer buttonMerchantInitializer = new ButtonInitializer(contextProvider.get());
    PlacesInitialiser placesApiInitializer = new PlacesInitialiser(contextProvider.get());
    SecurityProviderInitialiser providerInstallerInitializer = new SecurityProviderInitialiser(contextProvider.get());
    ContextInitializer branchIOInitializer = new ContextInitializer(contextProvider.get());
    PicassoInitialiser imageLoaderInitializer = new PicassoInitialiser(contextProvider.get());
    AppsFlyerEventTracker initializerAppsFlyerTracker = appsFlyerEventTrackerProvider.get();
    SellingDataPreferences sellingDataPreferences = sellingDataPreferencesProvider.get();
    // This initialiser also reads the cached selling-data preferences alongside the same tracker
    // instance used earlier in this method.
    AppsFlyerInitializer appsFlyerInitializer = new AppsFlyerInitializer(initializerAppsFlyerTracker,
        sellingDataPreferences);
    Application appBoyApplication = applicationProvider.get();
    PrefManager appBoyPrefManager = prefManagerProvider.get();
    AppEventAppboyListener appBoyListener = appEventAppboyListenerProvider.get();
    AppboySessionSubscriber appboySessionSubscriber = appboySessionSubscriberProvider.get();
    // Gets the cached application, PrefManager, Appboy listener and session subscriber. The
    // listener is the same object already given to the broadcast and events initialisers.
    BrazeInitializer appBoyInitializer = new BrazeInitializer(appBoyApplication, appBoyPrefManager, appBoyListener,
        appboySessionSubscriber);
    Application logsApplication = applicationProvider.get();
    DeveloperSettings developerSettings = createDeveloperSettings();
    AppCenterLogHandler appCenterLogHandler = appCenterLogHandlerProvider.get();
    // Developer settings here are a new instance from createDeveloperSettings, paired with the
    // cached log handler.
    DeveloperSettingsInitialiser logsInitializer = new DeveloperSettingsInitialiser(logsApplication, developerSettings, appCenterLogHandler);
    Context versionContext = contextProvider.get();
    UpdateContract versionUpdateContract = updateContractProvider.get();
    AppUpdateObserverInitialiser versionSupportInitializer = new AppUpdateObserverInitialiser(versionContext,
        versionUpdateContract);
    Application lifecycleApplication = applicationProvider.get();
    ActivityTracker activityTracker = activityTrackerProvider.get();
    ActivityLifecycleInitializer activityLifecycleManagerInitializer =
        new ActivityLifecycleInitializer(lifecycleApplication, activityTracker);
    SessionChecker sessionChecker = sessionCheckerProvider.get();
    AppStateListener appStateListener = appStateListenerProvider.get();
    // Both inputs are cached, so the lifecycle observers share state with the app-boy user worker
    // and other injections of these objects.
    SessionObserverInitializer applicationLifecycleObserversInitializer =
        new SessionObserverInitializer(sessionChecker, appStateListener);
    NetworkMonitor connectivityObserverInitializer =
        new NetworkMonitor(contextProvider.get());
    FraudSdkInitialiser forterInitializer = new FraudSdkInitialiser(applicationProvider.get());
    // Registration order of the start-up initialisers
    CompositeInitialiser initializer = new CompositeInitialiser();
    // All twenty initialisers are added one by one, with the logging initialiser first and the
    // fraud SDK initialiser last. Reordering these add calls changes the order the composite holds
    // them in.
    initializer.add(logsInitializer);
    initializer.add(firebaseInitializer);
    initializer.add(buttonMerchantInitializer);
    initializer.add(placesApiInitializer);
    initializer.add(providerInstallerInitializer);
    initializer.add(branchIOInitializer);
    initializer.add(imageLoaderInitializer);
    initializer.add(appsFlyerInitializer);
    initializer.add(appBoyInitializer);
    initializer.add(appCenterInitializer);
    initializer.add(broadcastInitialisation);
    initializer.add(errorHandlerInitialisation);
    initializer.add(clientDataInitializer);
    initializer.add(eventsInitialisation);
    initializer.add(blinkIdInitializer);
    initializer.add(versionSupportInitializer);
    initializer.add(activityLifecycleManagerInitializer);
    initializer.add(applicationLifecycleObserversInitializer);
    initializer.add(connectivityObserverInitializer);
    initializer.add(forterInitializer);
    // Only assigns the composite to the application; no initialiser method is called in this
    // method.
    application.initializer = initializer;
  }

  @Override
  public void injectVersionNotSupported(VersionNotSupportedActivity activity) {
    activity.appUpdateController = updateContractProvider.get();
  }

  @Override
  public void injectAddressListFragment(AddressListFragment fragment) {
    // The presenter receives a newly constructed AddressRepository, while the cached page loader
    // was built from a different repository instance. The two are never the same object.
    fragment.presenter = new AddressPresenter(createAddressRepository(), pageCollectionLoaderProvider.get(),
        addressPreferencesProvider.get(), networkManagerProvider.get(), mixUserSyncProvider.get());
    fragment.addressesAdapter = new AddressAdapterDelegate();
  }

  @Override
  public void injectSmsReceiver(SmsBroadcastReceiver receiver) {
    // The SMS receiver and the login phone presenters share this one cached VerificationManager.
    receiver.verificationCodeManager = verificationManagerProvider.get();
  }

  @Override
  public void injectTestLocations(TestLocationsActivity activity) {
    // Like the address list presenter, this one pairs a new AddressRepository with the shared
    // cached page loader.
    activity.presenter = new TestLocationPresenter(addressPreferencesProvider.get(), createAddressRepository(),
        pageCollectionLoaderProvider.get());
  }

  @Override
  public ScreenInjector getScreenInjector() {
    // A new login graph on every call; it holds no cached providers of its own.
    return new LoginGraphImpl(null);
  }

  /**
   * Sets no members; the activity gets nothing from this graph.
   */
  @Override
  public void injectCustomLoggerSettings(CustomLoggerSettingsActivity activity) {}

  @Override
  public AuthRepository getUsersRepository() {
    // Hands out the same cached AuthRepository that the inject methods use.
    return usersRepositoryProvider.get();
  }

  @Override
  public ActivityTracker getLogger() {
    // Returns the cached ActivityTracker that the lifecycle initialiser also registers.
    return activityTrackerProvider.get();
  }

  public final AddressRepository createAddressRepository() {
    // Each call constructs a new repository and a new AddressMapper; only its four dependencies
    // are shared, cached instances.
    return new AddressRepository(sessionManagerProvider.get(), new AddressMapper(), locationClientProvider.get(),
        addressesServiceProvider.get(), prefManagerProvider.get());
  }

  public final DeveloperSettings createDeveloperSettings() {
    return new DeveloperSettings(contextProvider.get());
  }

  @Override
  public BrandPhraseRepository getCurrentUserStore() {
    // The method name does not match the type: it returns the cached BrandPhraseRepository.
    return brandPhraseRepositoryProvider.get();
  }

  @Override
  public void injectWebView(WebViewActivity activity) {}

  @Override
  public Storage getStorage() {
    // Returns a new, stateless service graph on every call.
    return new ServiceGraphImpl(null);
  }

  @Override
  public AddressPreferences getSessionCache() {
    // Returns the cached AddressPreferences.
    return addressPreferencesProvider.get();
  }

  @Override
  public void injectAddCreditCard(AddCreditCardActivity activity) {}

  @Override
  public ApplicationEventManager applicationEventManager() {
    return applicationEventManagerProvider.get();
  }

  @Override
  public PaymentMethodRepository getAuthRepository() {
    // Returns the cached PaymentMethodRepository, despite the method name.
    return paymentMethodRepositoryProvider.get();
  }

  @Override
  public NotAuthorizedPresenter getNotAuthorizedPresenter() {
    // A new presenter per call over a directly provided local broadcast manager, the cached
    // session manager and the auth repository.
    return new NotAuthorizedPresenter(LocalBroadcastManagerFactory.provideLocalBroadcastManager(appModule),
        sessionManagerProvider.get(), usersRepositoryProvider.get());
  }

  @Override
  public void injectFragmentContainer(FragmentContainerActivity activity) {}

  @Override
  public NetworkManager getStateRepository() {
    // Returns the cached NetworkManager.
    return networkManagerProvider.get();
  }

  @Override
  public void injectAddressesActivity(AddressesActivity activity) {}

  @Override
  public void inject(FeedbackDialog dialog) {
    // The feedback presenter and the URL resolver are built per dialog. The advertising ID
    // provider behind the resolver is uncached, so each dialog gets its own.
    dialog.feedbackPresenter = new FeedbackPresenter(feedbackRepositoryProvider.get(),
        LocalBroadcastManagerFactory.provideLocalBroadcastManager(appModule));
    dialog.urlDecorator = new AttributionResolver(usersRepositoryProvider.get(), appsFlyerProvider.get(),
        advertisingIdProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Activity-scoped graph. Its DoubleCheck providers cache per instance, so two activities
   * injected through different graphs never share these presenters; root providers are reached
   * through AppComponent2.this.
   */
  public final class ActivityGraphImpl implements AppComponent {
    public final ActivityModule activityModule;

    public final DeepLinkModule deepLinkModule;

    /**
     * fragmentActivityProvider and activityProvider each wrap their own FragmentActivityFactory
     * instance in a separate cache.
     */
    public Provider<FragmentActivity> fragmentActivityProvider;

    public Provider<Activity> activityProvider;

    public Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider;

    /**
     * Cached per activity graph over an uncached active-orders repository. Tabs injection and deep
     * link key 19 read the same presenter.
     */
    public Provider<OrderStatusPresenter> activeOrdersPresenterProvider;

    public Provider<EldenixUrlSettingsPresenter> eldenixUrlSettingsPresenterProvider;

    /**
     * This graph's own uncached sign-up URL store factory, separate from the root's
     * signUpUrlStoreProvider.
     */
    public Provider<SignUpUrlStore> signUpUrlStoreProvider;

    public Provider<EldenixUrlSettingsPresenter> signInUrlSettingsPresenterProvider;

    /**
     * Combines the two URL settings presenters above. UrlSettingsActivity injection receives this
     * cached object.
     */
    public Provider<UrlSettingsPresenter> urlSettingsPresenterProvider;

    public Provider<SocialLoginPresenter> thirdPartyAuthorizationPresenterProvider;

    public Provider<FileDownloader> fileDownloaderProvider;

    public Provider<ImageDownloadPresenter> downloadImagePresenterProvider;

    public Provider<LocationPresenter> geolocationPresenterProvider;

    public Provider<PaymentPresenter> paymentsPresenterProvider;

    /**
     * The field name differs from the type: it yields EldenixStorage built from context, and the
     * error formatter below wraps this provider.
     */
    public Provider<EldenixStorage> keyValueStorageProvider;

    public Provider<EldenixErrorFormatter> eldenixStorageProvider;

    public Provider<EldenixStoragePresenter> storagePresenterProvider;

    public Provider<EldenixLoadingPresenter> verificationCodePresenterProvider;

    public Provider<DeepLinkProcessor> socialShareHelperProvider;

    public Provider<InstagramShareHelper> instagramShareHelperProvider;

    public Provider<SharingPresenter> sharingPresenterProvider;

    public Provider<ClipboardHelper> clipboardHelperProvider;

    public Provider<ClipboardPresenter> copyToClipboardPresenterProvider;

    public Provider<AttributionPresenter> appsFlyerDataPresenterProvider;

    /**
     * Cached list from PresenterListFactory over nine presenter providers. Each web cart activity
     * injected from this graph receives the same list.
     */
    public Provider<List<ViewBoundPresenter<?>>> bridgeActionsProvider;

    public ActivityGraphImpl(ActivityModule activityModule, DefaultConstructorMarker marker) {
      this.activityModule = activityModule;
      // One DeepLinkModule per activity graph, passed to most of the deep link handlers built in
      // getActivityFactories.
      this.deepLinkModule = new DeepLinkModule();
      this.fragmentActivityProvider = DoubleCheck.provider(new FragmentActivityFactory(activityModule));
      this.activityProvider = DoubleCheck.provider(new FragmentActivityFactory(activityModule));
      // Repository provider is uncached, but the presenter on the next line caches whichever
      // repository it got first.
      this.activeOrdersRepositoryProvider = new ActiveOrdersRepositoryFactory(AppComponent2.this.orderServiceProvider);
      this.activeOrdersPresenterProvider = DoubleCheck.provider(
          new OrderStatusPresenterFactory(activeOrdersRepositoryProvider,
              AppComponent2.this.shortcutControllerProvider, AppComponent2.this.networkManagerProvider));
      // The first URL settings presenter uses the root URL store and URL switcher; the second,
      // below, uses the sign-up URL store and the second switcher.
      this.eldenixUrlSettingsPresenterProvider = DoubleCheck.provider(
          new EldenixUrlSettingsFactory(activityModule, AppComponent2.this.contextProvider,
              AppComponent2.this.urlStoreProvider, AppComponent2.this.urlSwitcherProvider));
      this.signUpUrlStoreProvider = new SignUpUrlStoreFactory(AppComponent2.this.contextProvider);
      // Declared as EldenixUrlSettingsPresenter. It is built by the sign-in factory from the
      // sign-up URL store and the mix-cart URL switcher.
      this.signInUrlSettingsPresenterProvider = DoubleCheck.provider(
          new SignInUrlSettingsFactory(activityModule, AppComponent2.this.contextProvider, this.signUpUrlStoreProvider,
              AppComponent2.this.eldenixUrlSwitcherProvider));
      this.urlSettingsPresenterProvider = DoubleCheck.provider(
          new UrlSettingsPresenterFactory(eldenixUrlSettingsPresenterProvider, signInUrlSettingsPresenterProvider));
      this.thirdPartyAuthorizationPresenterProvider = DoubleCheck.provider(
          new SocialLoginPresenterFactory(AppComponent2.this.sessionManagerProvider,
              AppComponent2.this.applicationEventManagerProvider, AppComponent2.this.googleSignInHelperProvider));
      // Uncached downloader shared by reference between the image-download and sharing presenter
      // factories. Each factory pulls its own downloader through it.
      this.fileDownloaderProvider = new MediaDownloaderFactory(AppComponent2.this.contextProvider);
      this.downloadImagePresenterProvider = DoubleCheck.provider(
          new SharePresenterFactory(fileDownloaderProvider));
      this.geolocationPresenterProvider = DoubleCheck.provider(
          new GeolocationPresenterFactory(AppComponent2.this.appStateListenerProvider,
              AppComponent2.this.locationClientProvider));
      this.paymentsPresenterProvider = DoubleCheck.provider(
          new PaymentPresenterFactory(AppComponent2.this.sessionManagerProvider,
              AppComponent2.this.paymentMethodRepositoryProvider, AppComponent2.this.applicationEventManagerProvider,
              AppComponent2.this.usersRepositoryProvider));
      this.keyValueStorageProvider = new EldenixStorageFactory(AppComponent2.this.contextProvider);
      this.eldenixStorageProvider = new EldenixErrorFormatterFactory(keyValueStorageProvider);
      this.storagePresenterProvider = DoubleCheck.provider(new StoragePresenterFactory(eldenixStorageProvider));
      this.verificationCodePresenterProvider = DoubleCheck.provider(
          new VerificationPresenterFactory(AppComponent2.this.verificationManagerProvider,
              AppComponent2.this.sessionManagerProvider));
      // Uncached share helper built from context and the two share-kit providers; only the sharing
      // presenter below consumes it.
      this.socialShareHelperProvider = new DeepLinkHandlerFactory(AppComponent2.this.contextProvider,
          AppComponent2.this.shareApiProvider, AppComponent2.this.shareMediaProvider);
      // The Instagram helper reads activityProvider, so it is tied to the activity this graph was
      // built for.
      this.instagramShareHelperProvider = new InstagramShareHelperFactory(activityProvider);
      this.sharingPresenterProvider = DoubleCheck.provider(
          new SharingPresenterFactory(fileDownloaderProvider, socialShareHelperProvider, instagramShareHelperProvider));
      this.clipboardHelperProvider = new ClipboardHelperFactory(AppComponent2.this.clipboardManagerProvider);
      this.copyToClipboardPresenterProvider = DoubleCheck.provider(
          new ToastPresenterFactory(clipboardHelperProvider));
      // Attribution presenter comes from a shared factory instance but is still cached per
      // activity graph.
      this.appsFlyerDataPresenterProvider = DoubleCheck.provider(AttributionPresenterFactory.InstanceHolder.instance);
      // The nine presenter providers given to this factory are the same cached providers
      // createWebActions reads, so the list and the fragment bridges hold the same presenter
      // objects.
      this.bridgeActionsProvider = DoubleCheck.provider(
          new PresenterListFactory(activityModule, thirdPartyAuthorizationPresenterProvider,
              downloadImagePresenterProvider, geolocationPresenterProvider, paymentsPresenterProvider,
              storagePresenterProvider, verificationCodePresenterProvider, sharingPresenterProvider,
              copyToClipboardPresenterProvider, appsFlyerDataPresenterProvider));
    }

    /**
     * Builds nine new bridge views on each call. Each view wraps a presenter from this graph's
     * cached providers, so repeated calls return new bridges around the same presenters.
     */
    public static List createWebActions(ActivityGraphImpl graph) {
      SocialLoginPresenter thirdPartyAuthorizationPresenter =
          graph.thirdPartyAuthorizationPresenterProvider.get();
      ImageDownloadPresenter downloadImagePresenter = graph.downloadImagePresenterProvider.get();
      LocationPresenter geolocationPresenter = graph.geolocationPresenterProvider.get();
      PaymentPresenter paymentsPresenter = graph.paymentsPresenterProvider.get();
      EldenixStoragePresenter storagePresenter = graph.storagePresenterProvider.get();
      EldenixLoadingPresenter verificationCodePresenter = graph.verificationCodePresenterProvider.get();
      SharingPresenter sharingPresenter = graph.sharingPresenterProvider.get();
      ClipboardPresenter copyToClipboardPresenter = graph.copyToClipboardPresenterProvider.get();
      AttributionPresenter appsFlyerDataPresenter = graph.appsFlyerDataPresenterProvider.get();
      // Arrays.asList returns a fixed-size list, so callers cannot add or remove bridges. The
      // bridge order follows the presenter order given to PresenterListFactory.
      return java.util.Arrays.asList(new BaseWebCartView[]{new SocialLoginJsBridge(thirdPartyAuthorizationPresenter),
          new ShareViewImpl(downloadImagePresenter), new GeolocationViewImpl(geolocationPresenter),
          new PaymentWebViewController(paymentsPresenter), new StorageJsBridge(storagePresenter),
          new VerificationJsBridge(verificationCodePresenter), new SharingViewImpl(sharingPresenter),
          new ToastViewImpl(copyToClipboardPresenter), new AttributionJsBridge(appsFlyerDataPresenter)});
    }

    /**
     * Builds three new fragments on every call. The profile fragment gets an empty Bundle, while
     * the address list and settings fragments get the activity module's arguments.
     */
    @Override
    public Map<String, Fragment> getFragmentInjectors() {
      Bundle bundle = new Bundle();
      Fragment userProfileFragment = new UserProfileFragment();
      userProfileFragment.setArguments(bundle);
      Fragment addressListFragment = AddressListFragment.Companion.newInstance(activityModule.arguments);
      Bundle settingsArguments = activityModule.arguments;
      Fragment settingsFragment = new SettingsFragment();
      settingsFragment.setArguments(settingsArguments);
      // ImmutableMap.of keeps the given order and throws on duplicate keys, so the three names
      // must stay distinct.
      return com.google.common.collect.ImmutableMap.of(
          "UserProfileFragment", userProfileFragment,
              "AddressListFragment", addressListFragment,
              "SettingsFragment", settingsFragment);
    }

    @Override
    public void injectUrlSettings(UrlSettingsActivity activity) {
      // Cached per activity graph, so repeated injections from the same graph reuse one presenter.
      activity.presenter = urlSettingsPresenterProvider.get();
    }

    @Override
    public void inject(WebCartActivity activity) {
      // A new EldeNix graph per call, so the navigator set by the two-argument inject is fresh for
      // each web cart activity.
      inject(activity, new EldeNixGraphImpl(null));
    }

    /**
     * The web shop tab: the WebCartActivity members, with the navigator of the same mix-cart graph
     * whose presenter the tab shows, and the tab's own presenters.
     */
    @Override
    public void inject(BaseTabsActivity activity) {
      // One graph is used both for inject and for the eldenix presenter below. The navigator and
      // presenter therefore come from the same EldeNix graph.
      EldeNixGraphImpl eldeNixGraph = new EldeNixGraphImpl(null);
      inject(activity, eldeNixGraph);
      AppComponent2 component = AppComponent2.this;
      // The pending-feedback presenter gets featureFlagProvider's flag plus a new
      // ClientFeatureFlag, both over the cached ApiClient.
      activity.pushNotificationsPresenter = new PendingFeedbackPresenter(component.feedbackRepositoryProvider.get(),
          component.featureFlagProvider.get(), createClientFeatureFlag(component));
      activity.activeOrdersPresenter = activeOrdersPresenterProvider.get();
      activity.eldenixPresenter = eldeNixGraph.eldeNixPresenterProvider.get();
      // The same cached presenter that deep link key 21 receives in getActivityFactories.
      activity.eldenixUrlSettingsPresenter = eldenixUrlSettingsPresenterProvider.get();
      activity.appUpdateController = component.updateContractProvider.get();
    }

    @Override
    public void inject(WebCartFragment fragment, CartWebPresenter presenter) {
      // The cart presenter is supplied by the caller instead of this graph. Only the network
      // manager, bridge views and Moshi come from here.
      fragment.cartPresenter = presenter;
      fragment.networkManager = AppComponent2.this.networkManagerProvider.get();
      // createWebActions builds new bridge views on each call, but around this graph's cached
      // presenters.
      fragment.subViews = createWebActions(this);
      fragment.moshi = AppComponent2.this.moshiProvider.get();
    }

    public void inject(WebCartActivity activity, EldeNixGraphImpl eldeNixGraph) {
      AppComponent2 component = AppComponent2.this;
      // The same cached list for every activity injected from this graph; the navigator comes from
      // the caller's EldeNix graph.
      activity.presenters = bridgeActionsProvider.get();
      activity.eventBus = component.eventBusProvider.get();
      // Router built per injection from the cached application event manager and session
      // subscriber.
      activity.uriController = new DeepLinkRouter(component.applicationEventManagerProvider.get(),
          component.appboySessionSubscriberProvider.get());
      activity.navigationManager = eldeNixGraph.mainNavigatorProvider.get();
      // Built per injection from four cached root objects.
      activity.webViewEventPresenter = new WebCartEventsPresenter(component.usersRepositoryProvider.get(),
          component.mixUserSyncProvider.get(), component.sessionManagerProvider.get(),
          component.sellingDataPreferencesProvider.get());
    }

    @Override
    public Map<Integer, DeepLinkAction> getActivityFactories() {
      // Builds a map from integer key to deep link action on every call. The handlers are new each
      // time, but their activity and presenters are cached per graph.
      com.google.common.collect.ImmutableMap.Builder<Integer, DeepLinkAction> builder = com.google.common.collect.ImmutableMap.builder();
      // activityProvider is cached, so every handler below that takes an activity receives the
      // same Activity object.
      Activity addressesActivity = activityProvider.get();
      builder.put(13, new AddressesDeepLinkHandler(addressesActivity));
      Activity orderHistoryActivity = activityProvider.get();
      builder.put(5, new OrderHistoryDeepLinkHandler(orderHistoryActivity));
      Activity profileActivity = activityProvider.get();
      builder.put(17, new ProfileDeepLinkHandler(deepLinkModule, profileActivity));
      Activity homeActivity = activityProvider.get();
      builder.put(7, new HomeDeepLinkHandler(deepLinkModule, homeActivity));
      Activity referralsActivity = activityProvider.get();
      builder.put(8, new ReferralsDeepLinkHandler(deepLinkModule, referralsActivity));
      Activity delegatingActivity = activityProvider.get();
      builder.put(9, new DelegatingDeepLinkHandler(deepLinkModule, delegatingActivity));
      Activity configUpdateActivity = activityProvider.get();
      builder.put(10, new DeepLinkCallback(deepLinkModule, configUpdateActivity));
      Activity addNewAddressActivity = activityProvider.get();
      builder.put(14, new AddNewAddressDeepLinkHandler(addNewAddressActivity));
      Activity creditCardsTabActivity = activityProvider.get();
      builder.put(11, new CreditCardsTabDeepLinkHandler(deepLinkModule, creditCardsTabActivity));
      Activity addCreditCardActivity = activityProvider.get();
      builder.put(12, new AddCreditCardDeepLinkHandler(addCreditCardActivity));
      Activity shareActivity = activityProvider.get();
      builder.put(16, new ShareDeepLinkHandler(deepLinkModule, shareActivity));
      OrderStatusPresenter activeOrdersPresenter = activeOrdersPresenterProvider.get();
      // Unlike its neighbours, this handler takes the cached order-status presenter instead of an
      // activity.
      builder.put(19, new ConfigUpdateDeepLinkHandler(activeOrdersPresenter));
      Activity searchActivity = activityProvider.get();
      builder.put(18, new SearchLinkHandler(deepLinkModule, searchActivity));
      Activity globalActivity = activityProvider.get();
      builder.put(20, new GlobalDeepLinkHandler(deepLinkModule, globalActivity));
      EldenixUrlSettingsPresenter eldenixUrlSettingsPresenter = eldenixUrlSettingsPresenterProvider.get();
      Context eldenixContext = AppComponent2.this.contextProvider.get();
      // Keys 21 and 22 use the same handler class with different presenters and URL functions,
      // each built from its own shared singleton.
      builder.put(21, new DeepLinkModule.UrlSettingsHandler(eldenixContext, eldenixUrlSettingsPresenter,
          new SandboxHostUrlFunction(Singletons.INSTANCE)));
      EldenixUrlSettingsPresenter signInUrlSettingsPresenter = signInUrlSettingsPresenterProvider.get();
      Context signInContext = AppComponent2.this.contextProvider.get();
      builder.put(22, new DeepLinkModule.UrlSettingsHandler(signInContext, signInUrlSettingsPresenter,
          new UriBuilderFunction(Holder.INSTANCE)));
      // build() throws IllegalArgumentException on a repeated key. The sixteen keys put above are
      // all distinct, and a new entry must keep them so.
      return builder.build();
    }

    @Override
    public Router getRouter() {
      // A new EldeNix graph per call, so its cached navigator and presenter are not shared with
      // other routers.
      return new EldeNixGraphImpl(null);
    }

    @Override
    public StoreHolder getStoreHolder() {
      // A new cart graph per call, with its own cached navigator and presenter.
      return new CartGraphImpl(null);
    }

    /**
     * Cart-scoped graph. Its cached providers live as long as the instance returned by
     * getStoreHolder.
     */
    public final class CartGraphImpl implements StoreHolder {
      public Provider<ShareNavigator> cartScreenNavigatorProvider;

      public Provider<CartNavigator> cartNavigatorProvider;

      public Provider<AttributionResolver> checkoutAttributionTrackerProvider;

      public Provider<InternalWebViewPresenter> checkoutPresenterProvider;

      public CartGraphImpl(DefaultConstructorMarker marker) {
        // One ActivityFactory is shared by two fields. cartScreenNavigatorProvider calls it on
        // every get(), while cartNavigatorProvider keeps the first result.
        Provider provider = new ActivityFactory(ActivityGraphImpl.this.fragmentActivityProvider);
        this.cartScreenNavigatorProvider = provider;
        this.cartNavigatorProvider = DoubleCheck.provider(provider);
        AppComponent2 component = AppComponent2.this;
        // Uncached resolver provider; the cached checkout presenter on the next line captures
        // whichever resolver it gets first.
        this.checkoutAttributionTrackerProvider = new VerifierFactory(
            component.usersRepositoryProvider, component.appsFlyerProvider, component.advertisingIdProvider,
            component.sessionManagerProvider);
        this.checkoutPresenterProvider = DoubleCheck.provider(
            new WrapperFactory(checkoutAttributionTrackerProvider));
      }
    }

    /**
     * Router graph created per call of getRouter and per web cart injection. Its cached navigator
     * and presenter are shared only by users of one instance.
     */
    public final class EldeNixGraphImpl implements Router {
      public Provider<MainNavigator> mainNavigatorProvider;

      public Provider<MoshiHolder> moshiHolderProvider;

      public Provider<AttributionResolver> checkoutAttributionTrackerProvider;

      public Provider<AppContext> appContextProvider;

      public Provider<EldeNixPresenter> eldeNixPresenterProvider;

      public EldeNixGraphImpl(DefaultConstructorMarker marker) {
        // The navigator is built from the enclosing activity graph's cached FragmentActivity and
        // the root's uncached feature flag.
        this.mainNavigatorProvider = DoubleCheck.provider(
            new ScreenRouterFactory(ActivityGraphImpl.this.fragmentActivityProvider,
                AppComponent2.this.featureFlagProvider));
        AppComponent2 component = AppComponent2.this;
        this.moshiHolderProvider = new MoshiHolderFactory(component.moshiProvider);
        // This graph builds its own VerifierFactory, separate from the cart graph's, so their
        // resolver providers never share instances.
        this.checkoutAttributionTrackerProvider = new VerifierFactory(
            component.usersRepositoryProvider, component.appsFlyerProvider, component.advertisingIdProvider,
            component.sessionManagerProvider);
        // Uncached AppContext over the cached application context; only the presenter factory
        // below consumes it.
        this.appContextProvider = new AppContextFactory(component.contextProvider);
        // Cached per EldeNixGraphImpl. It receives urlSwitcherProvider and
        // eldenixUrlSwitcherProvider in that order, plus the uncached address repository provider.
        this.eldeNixPresenterProvider = DoubleCheck.provider(
            new EldeNixPresenterFactory(moshiHolderProvider, component.mixUserSyncProvider,
                component.localBroadcastManagerProvider, component.sessionManagerProvider,
                checkoutAttributionTrackerProvider, component.usersRepositoryProvider,
                component.addressPreferencesProvider, component.addressRepositoryProvider, appContextProvider,
                component.applicationEventManagerProvider, component.moshiProvider,
                component.shortcutControllerProvider, component.featureFlagSupplierProvider,
                component.urlSwitcherProvider, component.eldenixUrlSwitcherProvider));
      }
    }
  }

  /**
   * Login screen graph with no cached providers. Each inject builds new presenters over the root's
   * shared dependencies.
   */
  public final class LoginGraphImpl implements ScreenInjector {
    public final LoginModule loginModule = new LoginModule();

    public LoginGraphImpl(DefaultConstructorMarker marker) {}

    @Override
    public void injectLoginRequest(EnterEmailFragment fragment) {
      // A new EmailValidator per injection, built from the cached context.
      fragment.presenter = new EmailPresenter(AppComponent2.this.usersRepositoryProvider.get(),
          new EmailValidator(AppComponent2.this.contextProvider.get()), AppComponent2.this.networkManagerProvider.get(),
          AppComponent2.this.applicationEventManagerProvider.get());
    }

    @Override
    public void injectHomeScreen(AddNewAddressFragment fragment) {
      // The presenter receives a newly constructed AddressRepository but the shared page loader,
      // so the two never hold the same repository.
      fragment.presenter = new AddressSearchPresenter(AppComponent2.this.pageCollectionLoaderProvider.get(),
          LocalBroadcastManagerFactory.provideLocalBroadcastManager(AppComponent2.this.appModule),
          AppComponent2.this.addressPreferencesProvider.get(), AppComponent2.this.createAddressRepository(),
          AppComponent2.this.networkManagerProvider.get(), AppComponent2.this.locationClientProvider.get(),
          AppComponent2.this.applicationEventManagerProvider.get(), AppComponent2.this.usersRepositoryProvider.get(),
          AppComponent2.this.mixUserSyncProvider.get());
      // Reads the same cached event manager already passed to the presenter.
      fragment.eventManager = AppComponent2.this.applicationEventManagerProvider.get();
      fragment.placeSuggestionAdapter = new SuggestionAdapterDelegate();
      fragment.footerAdapter = new FooterAdapterDelegate();
    }

    @Override
    public void injectCheckoutDialog(WelcomeFragment fragment) {
      // The fragment field and the presenter's event manager are the same cached object.
      fragment.applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
      AuthRepository usersRepository = AppComponent2.this.usersRepositoryProvider.get();
      NetworkManager networkManager = AppComponent2.this.networkManagerProvider.get();
      ApplicationEventManager applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
      fragment.welcomePresenter = new WelcomePresenter(usersRepository, networkManager, applicationEventManager);
    }

    @Override
    public void injectProfileScreen(LogInWithPhoneNumberFragment fragment) {
      AuthRepository usersRepository = AppComponent2.this.usersRepositoryProvider.get();
      PhoneNumberValidator phoneNumberValidator = new PhoneNumberValidator(AppComponent2.this.contextProvider.get());
      NetworkManager networkManager = AppComponent2.this.networkManagerProvider.get();
      ApplicationEventManager applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
      VerificationManager verificationManager = AppComponent2.this.verificationManagerProvider.get();
      // A new PhoneNumberValidator per injection; the VerificationManager is the cached one the
      // SMS receiver also holds.
      fragment.logInWithPhoneNumberPresenter = new PhoneNumberPresenter(usersRepository, phoneNumberValidator, networkManager,
          applicationEventManager, verificationManager);
      fragment.applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
    }

    @Override
    public void injectPaymentDialog(ConfirmPhoneNumberFragment fragment) {
      AuthRepository usersRepository = AppComponent2.this.usersRepositoryProvider.get();
      NetworkManager networkManager = AppComponent2.this.networkManagerProvider.get();
      ApplicationEventManager applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
      VerificationManager verificationManager = AppComponent2.this.verificationManagerProvider.get();
      // Shares the cached VerificationManager with the phone-number login presenter and the SMS
      // receiver.
      fragment.confirmPhoneNumberPresenter = new VerificationPresenter(usersRepository, networkManager, applicationEventManager,
          verificationManager);
      fragment.applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
    }

    @Override
    public void injectGoogleLogin(LoginWithGoogleFragment fragment) {
      NetworkManager networkManager = AppComponent2.this.networkManagerProvider.get();
      AuthRepository usersRepository = AppComponent2.this.usersRepositoryProvider.get();
      AppComponent2 component = AppComponent2.this;
      // Builds GoogleSignInOptions and the helper directly from firebaseModule instead of
      // googleSignInHelperProvider, so each injection gets its own helper.
      GoogleSignInHelper googleSignInHelper = new GoogleSignInHelper(
          GoogleSignInOptionsFactory.provideGoogleSignInOptions(component.firebaseModule,
              component.contextProvider.get()));
      fragment.presenter = new GoogleSignInPresenter(networkManager, usersRepository, googleSignInHelper);
    }

    @Override
    public void injectSplashScreen(ConfirmEmailFragment fragment) {
      // New presenter per injection over the cached network manager and auth repository.
      fragment.presenter = new ProfilePresenter(AppComponent2.this.networkManagerProvider.get(),
          AppComponent2.this.usersRepositoryProvider.get());
    }

    @Override
    public void injectFacebookLogin(LoginWithFacebookFromWebFragment fragment) {
      fragment.applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
      AuthRepository usersRepository = AppComponent2.this.usersRepositoryProvider.get();
      NetworkManager networkManager = AppComponent2.this.networkManagerProvider.get();
      ApplicationEventManager applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
      // The field is named welcomePresenter but holds a SignInPresenter built from the cached auth
      // repository, network manager and event manager.
      fragment.welcomePresenter = new SignInPresenter(usersRepository, networkManager, applicationEventManager);
    }

    @Override
    public void injectLoginFlow(LoginFlowActivity activity) {
      // Built per injection with a new AddressRepository and a new EldenixStorage. The other six
      // arguments are cached root objects.
      activity.splashPresenter = new StartupPresenter(AppComponent2.this.usersRepositoryProvider.get(),
          AppComponent2.this.createAddressRepository(), AppComponent2.this.sessionManagerProvider.get(),
          AppComponent2.this.addressPreferencesProvider.get(), AppComponent2.this.networkManagerProvider.get(),
          AppComponent2.this.applicationEventManagerProvider.get(),
          new EldenixStorage(AppComponent2.this.contextProvider.get()), AppComponent2.this.moshiProvider.get());
      AppComponent2 component = AppComponent2.this;
      // Each login-flow activity gets its own ShortcutController.
      activity.shortcutManager = new ShortcutController(component.contextProvider.get());
    }

    @Override
    public void injectChangeEmail(ChangeEmailActivity activity) {}

    @Override
    public void injectAddNewAddress(AddNewAddressActivity activity) {}

    @Override
    public void injectChangePhoneNumber(ChangePhoneNumberActivity activity) {}
  }

  /**
   * Empty Storage implementation. getStorage returns a new one on each call, and it holds no
   * state.
   */
  public final class ServiceGraphImpl implements Storage {
    public ServiceGraphImpl(DefaultConstructorMarker marker) {}
  }
}
