package app.di.component;

import U0.F;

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
import com.main.gopuff.presentation.common.activities.FragmentContainerActivity;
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
import app.ActivityTrackerFactory;
import app.auth.prefs.NetworkManager;
import app.data.NetworkManagerFactory;
import app.auth.prefs.Session;
import app.auth.prefs.SessionFactory;
import app.auth.prefs.SharedPrefsStore;
import app.data.events.AnalyticsEventMapper;
import app.data.events.EventNameMapper;
import app.data.events.EventPropertiesMapper;
import app.data.initialise.ActivityLifecycleManagerInitializer;
import app.data.initialise.AppBoyInitializer;
import app.startup.AppCenterInitializer;
import app.data.initialise.ApplicationLifecycleObserversInitializer;
import app.startup.AppsFlyerInitializer;
import app.startup.BlinkIdInitializer;
import app.data.initialise.BranchIOInitializer;
import app.data.initialise.BroadcastInitialisation;
import app.data.initialise.ButtonMerchantInitializer;
import app.data.initialise.CompositeInitializer;
import app.data.initialise.ConnectivityObserverInitializer;
import app.data.initialise.ErrorHandlerInitialisation;
import app.data.initialise.EventsInitialisation;
import app.data.initialise.FirebaseInitializer;
import app.data.initialise.ForterInitializer;
import app.data.initialise.ImageLoaderInitializer;
import app.data.initialise.LogsInitializer;
import app.data.initialise.PlacesApiInitializer;
import app.data.initialise.ProviderInstallerInitializer;
import app.data.initialise.VersionSupportInitializer;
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
import app.data.source.manager.FileDownloaderFactory;
import app.account.support.GoogleSignInHelper;
import app.account.support.GoogleSignInHelperFactory;
import app.account.support.InstagramShareHelper;
import app.account.support.InstagramShareHelperFactory;
import app.account.support.MixUserSync;
import app.data.source.manager.MixUserSyncFactory;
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
import app.data.source.repository.FeedbackRepositoryFactory;
import app.account.flow.PaymentMethodRepository;
import app.account.flow.PaymentMethodRepositoryFactory;
import app.data.source.repository.UsersRepository;
import app.data.source.repository.UsersRepositoryFactory;
import app.account.flow.VersionDependencies;
import app.account.flow.VersionDependenciesFactory;
import app.work.AppBoyRegisterScheduler;
import app.work.AppBoyRegisterSchedulerFactory;
import app.data.storage.KeyValueStorage;
import app.data.storage.KeyValueStorageFactory;
import app.eldenix.storage.EldenixStorage;
import app.eldenix.storage.EldenixStorageFactory;
import app.di.module.ActiveOrdersDeepLinkHandler;
import app.factory.ActivityFactory;
import app.di.module.ActivityModule;
import app.deeplink.AddCreditCardDeepLinkHandler;
import app.deeplink.AddNewAddressDeepLinkHandler;
import app.di.module.AddressPageRequesterFactory;
import app.deeplink.AddressesDeepLinkHandler;
import app.deeplink.AddressesModule;
import app.di.module.AddressesServiceFactory;
import app.di.module.ApiClientFactory;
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
import app.di.module.FeatureFlagFactory;
import app.di.module.FeatureFlagSupplierFactory;
import app.deeplink.FeedbackServiceFactory;
import app.di.module.FragmentActivityFactory;
import app.deeplink.GlobalDeepLinkHandler;
import app.di.module.GoogleSignInOptionsFactory;
import app.deeplink.HomeDeepLinkHandler;
import app.di.module.InitModule;
import app.deeplink.LocalBroadcastManagerFactory;
import app.di.module.LocationProviderFactory;
import app.di.module.LoginModule;
import app.di.module.EldenixUrlFunction;
import app.di.module.EldenixUrlSettingsFactory;
import app.di.module.EldenixUrlSwitcherFactory;
import app.deeplink.MoshiFactory;
import app.deeplink.NetworkModule;
import app.deeplink.OkHttpClientFactory;
import app.deeplink.OrderHistoryDeepLinkHandler;
import app.deeplink.OrderServiceFactory;
import app.di.module.PageCollectionLoaderFactory;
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
import app.di.module.ShareApiFactory;
import app.deeplink.ShareDeepLinkHandler;
import app.di.module.ShareMediaFactory;
import app.deeplink.SharedModule;
import app.deeplink.SharedPreferencesFactory;
import app.di.module.SharedPrefsStoreFactory;
import app.di.module.SignInUrlFunction;
import app.di.module.SignInUrlSettingsFactory;
import app.di.module.SplitManagerFactory;
import app.deeplink.SplitRepositoryFactory;
import app.deeplink.SplitStateManagerDecoratorFactory;
import app.di.module.TrialRetrofitFactory;
import app.di.module.TrialServiceFactory;
import app.di.module.UpdateContractFactory;
import app.deeplink.UpdateUserPhoneNumberServiceFactory;
import app.di.module.UrlSwitcherFactory;
import app.deeplink.UserServiceFactory;
import app.di.module.VerificationManagerFactory;
import app.deeplink.WorkManagerFactory;
import app.logs.AppCenterLogHandler;
import app.logs.AppCenterLogHandlerFactory;
import app.ui.recycler.address.AddressAdapterDelegate;
import app.ui.recycler.address.FooterAdapterDelegate;
import app.ui.recycler.address.SuggestionAdapterDelegate;
import app.address.addnew.AddNewAddressFragment;
import app.address.addnew.AddressPresenter;
import app.address.addnew.AddressSearchPresenter;
import app.presentation.cart.CartScreenNavigator;
import app.presentation.cart.CartScreenNavigatorFactory;
import app.presentation.cart.CheckoutPresenter;
import app.presentation.cart.CheckoutPresenterFactory;
import app.navigation.CartNavigator;
import app.navigation.MainNavigator;
import app.presentation.common.navigation.MainNavigatorFactory;
import app.navigation.SettingsStore;
import app.navigation.SettingsStoreFactory;
import app.attribution2.CardFormValidator;
import app.attribution2.CardUtil;
import app.attribution2.CardUtilFactory;
import app.presentation.common.util.CheckoutAttributionTracker;
import app.presentation.common.util.CheckoutAttributionTrackerFactory;
import app.attribution2.ConversionListener;
import app.presentation.common.util.ConversionListenerFactory;
import app.attribution2.DeepLinkResultListener;
import app.presentation.common.util.DeepLinkResultListenerFactory;
import app.attribution2.DeveloperSettings;
import app.attribution2.DeveloperSettingsFactory;
import app.attribution2.EmailValidator;
import app.presentation.common.util.EldenixUrlProperty;
import app.attribution2.MoshiHolder;
import app.attribution2.MoshiHolderFactory;
import app.attribution2.PhoneNumberValidator;
import app.presentation.common.util.SignInUrlProperty;
import app.attribution2.SignUpUrlStore;
import app.attribution2.SignUpUrlStoreFactory;
import app.presentation.common.util.SocialShareHelper;
import app.presentation.common.util.SocialShareHelperFactory;
import app.attribution2.UrlStore;
import app.attribution2.UrlStoreFactory;
import app.attribution2.UrlSwitcher;
import app.attribution2.VerificationManager;
import app.presentation.common.util.deeplink.DeepLinkHandler;
import app.presentation.common.web.BridgeAction;
import app.payment.addcard.AddCardPresenter;
import app.payment.addcard.AddCreditCardFragment;
import app.payment.addcard.DetermineCardPresenter;
import app.presentation.event.AnalyticsEventTracker;
import app.presentation.event.AppCenterClientFactory;
import app.presentation.event.AppEventAppCenterListenerFactory;
import app.presentation.event.AppEventAppboyListenerFactory;
import app.analytics.event.ApplicationEventManager;
import app.presentation.event.ApplicationEventManagerFactory;
import app.analytics.event.AppsFlyerEventTracker;
import app.presentation.event.AppsFlyerEventTrackerFactory;
import app.presentation.event.EventTracker;
import app.analytics.event.FirebaseEventLogger;
import app.analytics.event.SellingDataPreferences;
import app.analytics.event.SellingDataPreferencesFactory;
import app.auth.ConfirmPhoneNumberFragment;
import app.auth.EmailPresenter;
import app.auth.EnterEmailFragment;
import app.auth.GoogleSignInPresenter;
import app.auth.LogInWithPhoneNumberFragment;
import app.presentation.login.LoginFlowPresenter;
import app.auth.PhoneNumberPresenter;
import app.auth.SignInPresenter;
import app.auth.VerificationPresenter;
import app.auth.WelcomeFragment;
import app.auth.WelcomePresenter;
import app.presentation.orders.ActiveOrdersPresenter;
import app.presentation.orders.ActiveOrdersPresenterFactory;
import app.presentation.profile.AccountPresenter;
import app.presentation.referral.TextFriendsPresenter;
import app.settings.dialog.SettingsPresenter;
import app.flow.ConfigurationSettingsPresenter;
import app.flow.EldenixUrlSettingsPresenter;
import app.flow.UrlSettingsPresenter;
import app.flow.UrlSettingsPresenterFactory;
import app.presentation.settings.developer.testlocations.TestLocationsPresenter;
import app.presentation.settings.developer.web.WebActionsDebugMenuPresenter;
import app.shortcuts.ShortcutController;
import app.shortcuts.ShortcutControllerFactory;
import app.presentation.account.ConfirmEmailFragment;
import app.presentation.user.ConfirmEmailPresenter;
import app.presentation.account.ProfilePresenter;
import app.update.UpdateContract;
import app.cart.web.EldeNixPresenterFactory;
import app.presentation.web.WebAction;
import app.presentation.web.appsflyer.AppsFlyerDataAction;
import app.presentation.web.appsflyer.AppsFlyerDataPresenter;
import app.presentation.web.appsflyer.AppsFlyerDataPresenterFactory;
import app.presentation.web.auth.ThirdPartyAuthorizationAction;
import app.presentation.web.auth.ThirdPartyAuthorizationPresenter;
import app.presentation.web.auth.ThirdPartyAuthorizationPresenterFactory;
import app.presentation.web.clipboard.CopyToClipboardAction;
import app.presentation.web.clipboard.CopyToClipboardPresenter;
import app.presentation.web.clipboard.CopyToClipboardPresenterFactory;
import app.presentation.web.download.DownloadImageAction;
import app.presentation.web.download.DownloadImagePresenter;
import app.presentation.web.download.DownloadImagePresenterFactory;
import app.presentation.web.geolocation.GeolocationAction;
import app.presentation.web.geolocation.GeolocationPresenter;
import app.feature.geolocation.GeolocationPresenterFactory;
import app.presentation.web.payments.PaymentsAction;
import app.presentation.web.payments.PaymentsPresenter;
import app.presentation.web.payments.PaymentsPresenterFactory;
import app.presentation.web.sharing.SharingAction;
import app.cart.sharing.SharingPresenter;
import app.cart.sharing.SharingPresenterFactory;
import app.presentation.web.storage.StorageAction;
import app.presentation.web.storage.StoragePresenter;
import app.presentation.storage.StoragePresenterFactory;
import app.presentation.web.verification.VerificationCodeAction;
import app.presentation.web.verification.VerificationCodePresenter;
import app.presentation.web.verification.VerificationCodePresenterFactory;
import app.scheduler.SchedulerProvider;
import app.split.ApiClient;
import app.split.ClientFeatureFlag;
import app.split.EventApi;
import app.split.FeatureFlag;
import app.split.SplitConfiguration;
import app.split.SplitFlag;
import app.split.SplitRepository;
import app.split.SplitStateManagerDecorator;

import dagger.internal.DoubleCheck;
import e.r.a.B;
import retrofit2.Retrofit;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application-wide object graph. Providers wrapped in DoubleCheck.provider call their factory at
 * most once and return that same instance from then on, so there is one per AppComponent2. The
 * unwrapped ones are not cached by this class, and each get() goes back to the factory. The
 * activity, cart, mix-cart and login graphs are inner classes that reach these providers through
 * AppComponent2.this.
 */
public final class AppComponent2 implements ApplicationGraph {
  /**
   * Kept after construction because injectors call static provide methods on it directly, for
   * Appboy and the local broadcast manager.
   */
  public final ApplicationHolder appModule;

  /**
   * Kept for direct AppsFlyerLib lookups in the messaging-service and application injectors.
   */
  public final AppModule appsFlyerModule;

  /**
   * Kept so the Google login fragment can build sign-in options without using the helper provider.
   */
  public final SharedModule firebaseModule;

  public final InitModule initModule;

  public final ApiModule clientModule;

  public Provider<Context> contextProvider;

  public Provider<SessionManager> sessionManagerProvider;

  public Provider<B> moshiProvider;

  public Provider<SessionHeaderInterceptor> sessionHeaderInterceptorProvider;

  public Provider<F> okHttpClientProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<BrandPhrasesService> brandPhrasesServiceProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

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

  public Provider<Retrofit> deliveryRetrofitProvider;

  public Provider<UpdateUserPhoneNumberService> updatePhoneNumberServiceProvider;

  public Provider<AppsFlyerLib> appsFlyerProvider;

  public Provider<DeveloperSettings> developerSettingsProvider;

  public Provider<GoogleSignInOptions> googleSignInOptionsProvider;

  public Provider<GoogleSignInHelper> googleSignInHelperProvider;

  public Provider<UserProvider> userProvider;

  public Provider<UrlStore> urlStoreProvider;

  public Provider<UrlSwitcher> urlSwitcherProvider;

  public Provider<Retrofit> trialRetrofitProvider;

  public Provider<TrialGopuffService> trialServiceProvider;

  public Provider<UsersRepository> usersRepositoryProvider;

  public Provider<AppPrefs> appPrefsProvider;

  public Provider<ConversionListener> conversionListenerProvider;

  public Provider<DeepLinkResultListener> deepLinkResultListenerProvider;

  public Provider<AppsFlyerEventTracker> appsFlyerEventTrackerProvider;

  public Provider<I.H.u> workManagerProvider;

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

  public Provider<AppCenterLogHandler> appCenterLogHandlerProvider;

  public Provider<ActivityTracker> activityTrackerProvider;

  public Provider<SessionChecker> sessionCheckerProvider;

  public Provider<AppStateListener> appStateListenerProvider;

  public Provider<CardUtil> cardUtilProvider;

  public Provider<SplitStateManagerDecorator> splitStateManagerDecoratorProvider;

  public Provider<SettingsStore> settingsStoreProvider;

  public Provider<ApiClient> apiClientProvider;

  public Provider<e.i.b.f> locationClientProvider;

  public Provider<AddressesService> addressesServiceProvider;

  public Provider<AddressRepository> addressRepositoryProvider;

  public Provider<PageRequester<PageCollectionEntity<AddressEntity>>> addressPageRequesterProvider;

  public Provider<PageCollectionLoader<AddressEntity>> pageCollectionLoaderProvider;

  public Provider<MixUserSync> mixUserSyncProvider;

  public Provider<VerificationManager> verificationManagerProvider;

  public Provider<FeedbackService> feedbackServiceProvider;

  public Provider<FeedbackRepository> feedbackRepositoryProvider;

  public Provider<OrderService> orderServiceProvider;

  public Provider<ShortcutController> shortcutControllerProvider;

  public Provider<SignUpUrlStore> signUpUrlStoreProvider;

  public Provider<EventApi> eventApiProvider;

  public Provider<UrlSwitcher> eldenixUrlSwitcherProvider;

  public Provider<FeatureFlag> featureFlagProvider;

  public Provider<e.q.a.a.i.d.a> shareApiProvider;

  public Provider<e.q.a.a.i.g.a> shareMediaProvider;

  public Provider<ClipboardManager> clipboardManagerProvider;

  public Provider<AdvertisingIdProvider> advertisingIdProvider;

  public Provider<FeatureFlag> featureFlagSupplierProvider;

  public Provider<Session> sessionProvider;

  /**
   * Builds every provider in dependency order. Each factory captures the provider fields it is
   * handed at the moment it is built, so a field must be assigned before any later line passes it
   * on; moving an assignment below its first use would hand null to that factory. The addresses,
   * network, repository and session modules are used only in this constructor and are not stored.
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
      ConstructorMarker syntheticMarker) {
    this.appModule = appModuleParam;
    this.appsFlyerModule = appsFlyerModuleParam;
    this.firebaseModule = firebaseModuleParam;
    this.initModule = initModuleParam;
    this.clientModule = clientModuleParam;
    // Root of the graph; almost every other provider depends on this single Context.
    this.contextProvider = DoubleCheck.provider(new ApplicationContextFactory(appModuleParam));
    this.sessionManagerProvider = DoubleCheck.provider(new SessionManagerFactory(contextProvider));
    this.moshiProvider = DoubleCheck.provider(new MoshiFactory(networkModuleParam));
    // Left uncached; only the OkHttp client built next is held as a single instance.
    this.sessionHeaderInterceptorProvider = new SessionHeaderInterceptor_Factory(sessionManagerProvider);
    // One client shared by both the v3 and v4 Retrofit instances below, so both apply the same
    // session-header and default-header interceptors. The default-headers factory is a shared
    // static instance.
    this.okHttpClientProvider = DoubleCheck.provider(
        new OkHttpClientFactory(networkModuleParam, sessionHeaderInterceptorProvider,
            DefaultHeadersInterceptor_Factory.InstanceHolder.INSTANCE));
    // Base Retrofit for most services in this class: brand phrases, cards, payment methods, users,
    // configuration, addresses, feedback and orders.
    this.retrofitProvider = DoubleCheck.provider(
        new RetrofitV3Factory(networkModuleParam, moshiProvider, okHttpClientProvider));
    this.brandPhrasesServiceProvider = DoubleCheck.provider(
        new BrandPhrasesServiceFactory(networkModuleParam, retrofitProvider));
    this.sharedPreferencesProvider = DoubleCheck.provider(new SharedPreferencesFactory(appModuleParam, contextProvider
    ));
    this.prefManagerProvider = DoubleCheck.provider(new PrefManager_Factory(sharedPreferencesProvider,
        moshiProvider));
    this.brandPhraseRepositoryProvider = DoubleCheck.provider(new BrandPhraseRepositoryFactory(brandPhrasesServiceProvider,
        prefManagerProvider, contextProvider));
    this.networkManagerProvider = DoubleCheck.provider(new NetworkManagerFactory(contextProvider
    ));
    this.creditCardPrefsProvider = DoubleCheck.provider(new CreditCardPrefs_Factory(contextProvider
    ));
    this.cardsServiceProvider = DoubleCheck.provider(new CardsServiceFactory(networkModuleParam,
        retrofitProvider));
    this.paymentMethodsServiceProvider = DoubleCheck.provider(new PaymentMethodsServiceFactory(networkModuleParam, retrofitProvider));
    this.paymentMethodRepositoryProvider = DoubleCheck.provider(new PaymentMethodRepositoryFactory(contextProvider,
        creditCardPrefsProvider, cardsServiceProvider, paymentMethodsServiceProvider));
    // Uncached. Several injectors skip this provider and call
    // LocalBroadcastManagerFactory.provideLocalBroadcastManager(appModule) directly.
    this.localBroadcastManagerProvider = new LocalBroadcastManagerFactory(appModuleParam);
    this.addressPreferencesProvider = DoubleCheck.provider(new AddressPreferencesFactory(prefManagerProvider,
        localBroadcastManagerProvider));
    this.userServiceProvider = DoubleCheck.provider(new UserServiceFactory(networkModuleParam,
        retrofitProvider));
    this.eventBusProvider = DoubleCheck.provider(new EventBusFactory(appsFlyerModuleParam));
    this.applicationEventManagerProvider = DoubleCheck.provider(new ApplicationEventManagerFactory(eventBusProvider));
    // A second Retrofit on the same Moshi and OkHttp client. In this class, only the phone-number
    // update service is built on it.
    this.deliveryRetrofitProvider = DoubleCheck.provider(
        new RetrofitV4Factory(networkModuleParam, moshiProvider, okHttpClientProvider));
    this.updatePhoneNumberServiceProvider = DoubleCheck.provider(
        new UpdateUserPhoneNumberServiceFactory(networkModuleParam, deliveryRetrofitProvider));
    this.appsFlyerProvider = new AppsFlyerLibFactory(appsFlyerModuleParam);
    this.developerSettingsProvider = new DeveloperSettingsFactory(contextProvider);
    this.googleSignInOptionsProvider = new GoogleSignInOptionsFactory(firebaseModuleParam, contextProvider);
    this.googleSignInHelperProvider = new GoogleSignInHelperFactory(googleSignInOptionsProvider);
    this.userProvider = new UserProvider_Factory(prefManagerProvider);
    this.urlStoreProvider = new UrlStoreFactory(contextProvider);
    // Cached, although the UrlStore it is built from is uncached.
    this.urlSwitcherProvider = DoubleCheck.provider(new UrlSwitcherFactory(sessionModuleParam, urlStoreProvider));
    // A separate Retrofit from the session module. It is not handed the shared OkHttp client;
    // instead it depends on the session manager, the user provider and the cached URL switcher.
    this.trialRetrofitProvider = DoubleCheck.provider(
        new TrialRetrofitFactory(sessionModuleParam, moshiProvider, sessionManagerProvider, contextProvider,
            userProvider, urlSwitcherProvider));
    this.trialServiceProvider = DoubleCheck.provider(new TrialServiceFactory(sessionModuleParam, trialRetrofitProvider));
    // Central repository. Every injector and factory that takes usersRepositoryProvider sees this
    // one instance.
    this.usersRepositoryProvider = DoubleCheck.provider(
        new UsersRepositoryFactory(contextProvider, sessionManagerProvider, userServiceProvider,
            updatePhoneNumberServiceProvider, prefManagerProvider, appsFlyerProvider, localBroadcastManagerProvider,
            developerSettingsProvider, googleSignInHelperProvider, trialServiceProvider));
    this.appPrefsProvider = DoubleCheck.provider(new AppPrefs_Factory(contextProvider));
    this.conversionListenerProvider = new ConversionListenerFactory(eventBusProvider);
    this.deepLinkResultListenerProvider = new DeepLinkResultListenerFactory(contextProvider);
    this.appsFlyerEventTrackerProvider = DoubleCheck.provider(
        new AppsFlyerEventTrackerFactory(contextProvider, sessionManagerProvider, usersRepositoryProvider,
            appsFlyerProvider, appPrefsProvider, addressPreferencesProvider, conversionListenerProvider,
            deepLinkResultListenerProvider));
    this.workManagerProvider = DoubleCheck.provider(new WorkManagerFactory(appModuleParam, contextProvider));
    this.appBoyRegisterSchedulerProvider = DoubleCheck.provider(new AppBoyRegisterSchedulerFactory(workManagerProvider));
    this.appboyProvider = new AppboyFactory(appModuleParam);
    this.appEventAppboyListenerProvider = DoubleCheck.provider(
        new AppEventAppboyListenerFactory(appboyProvider, appBoyRegisterSchedulerProvider, contextProvider));
    // One factory instance is passed to both the App Center listener and the App Center log
    // handler below.
    AppCenterClientFactory appCenterClientFactory = AppCenterClientFactory.InstanceHolder.INSTANCE;
    this.appEventAppCenterListenerProvider = DoubleCheck.provider(
        new AppEventAppCenterListenerFactory(usersRepositoryProvider, addressPreferencesProvider,
            appCenterClientFactory));
    this.schedulerProvider = new SchedulerProviderFactory(appsFlyerModuleParam);
    this.versionConfigStorageProvider = DoubleCheck.provider(
        new VersionConfigStorage_Factory(contextProvider, moshiProvider));
    this.configurationServiceProvider = DoubleCheck.provider(
        new ConfigurationServiceFactory(networkModuleParam, retrofitProvider));
    this.versionDependenciesProvider = DoubleCheck.provider(
        new VersionDependenciesFactory(versionConfigStorageProvider, configurationServiceProvider,
            appBoyRegisterSchedulerProvider));
    this.updateContractProvider = DoubleCheck.provider(
        new UpdateContractFactory(appModuleParam, contextProvider, schedulerProvider, versionDependenciesProvider));
    this.applicationProvider = DoubleCheck.provider(new ApplicationFactory(appModuleParam));
    this.sellingDataPreferencesProvider = DoubleCheck.provider(
        new SellingDataPreferencesFactory(sharedPreferencesProvider));
    // Cached wrapper around a shared static factory instance.
    this.appboySessionSubscriberProvider = DoubleCheck.provider(
        AppboySessionSubscriberFactory.InstanceHolder.INSTANCE);
    this.sharedPrefsStoreProvider = DoubleCheck.provider(
        new SharedPrefsStoreFactory(appModuleParam, sharedPreferencesProvider));
    this.splitManagerProvider = DoubleCheck.provider(
        new SplitManagerFactory(clientModuleParam, contextProvider, usersRepositoryProvider, sessionManagerProvider,
            sharedPrefsStoreProvider, developerSettingsProvider));
    // Uncached. Each get() builds through the factory with the cached Moshi and split manager.
    this.splitRepositoryProvider = new SplitRepositoryFactory(clientModuleParam, moshiProvider, splitManagerProvider);
    this.appCenterLogHandlerProvider = DoubleCheck.provider(
        new AppCenterLogHandlerFactory(usersRepositoryProvider, splitRepositoryProvider, appCenterClientFactory,
            schedulerProvider));
    this.activityTrackerProvider = DoubleCheck.provider(ActivityTrackerFactory.InstanceHolder.INSTANCE);
    this.sessionCheckerProvider = DoubleCheck.provider(
        new SessionCheckerFactory(repositoryModuleParam, contextProvider, usersRepositoryProvider,
            sessionManagerProvider));
    this.appStateListenerProvider = DoubleCheck.provider(
        new AppStateListenerFactory(repositoryModuleParam, eventBusProvider, applicationEventManagerProvider));
    this.cardUtilProvider = DoubleCheck.provider(CardUtilFactory.InstanceHolder.INSTANCE);
    // The same cached decorator backs the ApiClient and the ConfigurationSettingsPresenter's
    // SplitConfiguration.
    this.splitStateManagerDecoratorProvider = DoubleCheck.provider(
        new SplitStateManagerDecoratorFactory(clientModuleParam, splitManagerProvider));
    this.settingsStoreProvider = DoubleCheck.provider(new SettingsStoreFactory(contextProvider));
    // Cached. All feature flags, EventApi instances and split flags created in this class share
    // this one ApiClient.
    this.apiClientProvider = DoubleCheck.provider(
        new ApiClientFactory(clientModuleParam, splitStateManagerDecoratorProvider, settingsStoreProvider));
    this.locationClientProvider = DoubleCheck.provider(new LocationProviderFactory(appsFlyerModuleParam, contextProvider));
    this.addressesServiceProvider = DoubleCheck.provider(
        new AddressesServiceFactory(networkModuleParam, retrofitProvider));
    // Uncached. createAddressRepository() builds the same type by hand. Injectors that call that
    // method get their own AddressRepository, separate from whatever MixUserSync and the mix-cart
    // presenter obtain through this provider.
    this.addressRepositoryProvider = new AddressRepositoryFactory(sessionManagerProvider,
        AddressMapper_Factory.InstanceHolder.INSTANCE, locationClientProvider, addressesServiceProvider,
        prefManagerProvider);
    this.addressPageRequesterProvider = new AddressPageRequesterFactory(addressesModuleParam, addressRepositoryProvider);
    this.pageCollectionLoaderProvider = DoubleCheck.provider(
        new PageCollectionLoaderFactory(addressesModuleParam, addressPageRequesterProvider));
    this.mixUserSyncProvider = DoubleCheck.provider(
        new MixUserSyncFactory(addressPreferencesProvider, paymentMethodRepositoryProvider, addressRepositoryProvider,
            sessionManagerProvider, trialServiceProvider));
    this.verificationManagerProvider = DoubleCheck.provider(
        new VerificationManagerFactory(repositoryModuleParam, contextProvider));
    this.feedbackServiceProvider = DoubleCheck.provider(
        new FeedbackServiceFactory(networkModuleParam, retrofitProvider));
    this.feedbackRepositoryProvider = DoubleCheck.provider(
        new FeedbackRepositoryFactory(feedbackServiceProvider, prefManagerProvider));
    this.orderServiceProvider = DoubleCheck.provider(new OrderServiceFactory(networkModuleParam, retrofitProvider));
    this.shortcutControllerProvider = new ShortcutControllerFactory(contextProvider);
    this.signUpUrlStoreProvider = new SignUpUrlStoreFactory(contextProvider);
    this.eventApiProvider = new EventApiFactory(clientModuleParam, apiClientProvider);
    // A second UrlSwitcher, built from the sign-up URL store and EventApi rather than the UrlStore
    // behind urlSwitcherProvider. The mix-cart presenter receives both providers, so the two
    // fields are not interchangeable.
    this.eldenixUrlSwitcherProvider = DoubleCheck.provider(
        new EldenixUrlSwitcherFactory(sessionModuleParam, signUpUrlStoreProvider, eventApiProvider));
    this.featureFlagProvider = new FeatureFlagFactory(clientModuleParam, apiClientProvider);
    this.shareApiProvider = new ShareApiFactory(appModuleParam, contextProvider);
    this.shareMediaProvider = new ShareMediaFactory(appModuleParam, contextProvider);
    this.clipboardManagerProvider = new ClipboardManagerFactory(appModuleParam, contextProvider);
    this.advertisingIdProvider = new AdvertisingIdProviderFactory(contextProvider);
    this.featureFlagSupplierProvider = new FeatureFlagSupplierFactory(clientModuleParam, apiClientProvider);
    // Cached Session from a shared static factory instance.
    this.sessionProvider = DoubleCheck.provider(SessionFactory.InstanceHolder.INSTANCE);
  }

  /**
   * Static, so a flag can be built for any given component. Each call wraps that component's
   * cached ApiClient in a new ClientFeatureFlag.
   */
  public static FeatureFlag createClientFeatureFlag(AppComponent2 component) {
    ApiClient client = component.apiClientProvider.get();
    return new ClientFeatureFlag(client);
  }

  /**
   * Each call returns a new SplitFlag keyed "web_cache_enabled" over the component's cached
   * ApiClient.
   */
  public static SplitFlag createWebCacheFlag(AppComponent2 component) {
    ApiClient client = component.apiClientProvider.get();
    return new SplitFlag(client, "web_cache_enabled");
  }

  @Override
  public void injectTextFriendsActivity(TextFriendsActivity activity) {
    activity.presenter = new TextFriendsPresenter(usersRepositoryProvider.get(), trialServiceProvider.get());
    networkManagerProvider.get();
  }

  @Override
  public void injectAppBoyRegisterGaidWorker(AppBoyRegisterGaidWorker worker) {
    // Appboy comes straight from the module's static provide method rather than appboyProvider. A
    // new AdvertisingIdProvider is built on each injection.
    worker.appboy = AppboyFactory.provideAppboy(appModule);
    worker.advertisingIdProvider = new AdvertisingIdProvider(contextProvider.get());
  }

  @Override
  public void injectFirebaseMessagingService(GoPuffFirebaseMessagingService service) {
    // Both libraries come from module provide methods; neither goes through the component's
    // providers.
    service.appboy = AppboyFactory.provideAppboy(appModule);
    service.appsFlyerLib = AppsFlyerLibFactory.provideAppsFlyerLib(appsFlyerModule);
  }

  @Override
  public void injectSettingsFragment(SettingsFragment fragment) {
    // A new ShortcutController on each injection instead of one from shortcutControllerProvider.
    fragment.presenter = new SettingsPresenter(usersRepositoryProvider.get(), new ShortcutController(contextProvider.get()));
  }

  @Override
  public void injectAddCreditCardFragment(AddCreditCardFragment fragment) {
    // createCreditCardNameAddressFlag() runs three times in this method. The add-card presenter,
    // the determine-card presenter and the fragment therefore each hold a separate SplitFlag. They
    // agree only through the one cached ApiClient behind them.
    fragment.addCardPresenter = new AddCardPresenter(contextProvider.get(), paymentMethodRepositoryProvider.get(),
        new CardFormValidator(contextProvider.get(), cardUtilProvider.get()), applicationEventManagerProvider.get(),
        createCreditCardNameAddressFlag());
    fragment.determineCardPresenter = new DetermineCardPresenter(applicationEventManagerProvider.get(),
        createCreditCardNameAddressFlag());
    fragment.nameAddressRequiredFlag = createCreditCardNameAddressFlag();
  }

  /**
   * Builds a new SplitFlag on every call, keyed "credit_card_name_address_required", over the
   * shared cached ApiClient.
   */
  public final SplitFlag createCreditCardNameAddressFlag() {
    ApiClient client = apiClientProvider.get();
    return new SplitFlag(client, "credit_card_name_address_required");
  }

  @Override
  public void injectUserProfileFragment(UserProfileFragment fragment) {
    // Both presenters receive the same cached UsersRepository.
    fragment.profilePresenter = new ProfilePresenter(usersRepositoryProvider.get(), networkManagerProvider.get());
    fragment.accountPresenter = new AccountPresenter(addressPreferencesProvider.get(),
        paymentMethodRepositoryProvider.get(), usersRepositoryProvider.get(), brandPhraseRepositoryProvider.get());
  }

  @Override
  public void injectDeveloperSettingsActivity(DeveloperSettingsActivity activity) {
    // Each call builds a new DeveloperSettings; no instance is shared with other injectors.
    activity.developerSettings = createDeveloperSettings();
  }

  @Override
  public void injectAppBoyRegisterUserWorker(AppBoyRegisterUserWorker worker) {
    worker.usersRepository = usersRepositoryProvider.get();
    worker.appboy = AppboyFactory.provideAppboy(this.appModule);
    worker.addressPreferences = addressPreferencesProvider.get();
    worker.sessionManager = sessionManagerProvider.get();
    appStateListenerProvider.get();
    Context context = contextProvider.get();
    // Built from the cached application Context, not from the worker's own.
    worker.notificationManager = NotificationManagerCompat.from(context);
  }

  @Override
  public ActivityGraph activityGraph(ActivityModule activityModule) {
    // Returns a new activity graph on every call. Its cached providers live only as long as that
    // graph, so presenters are shared within one activity's graph, not across activities.
    return new ActivityGraphImpl(activityModule, null);
  }

  @Override
  public void injectRefreshDeliveryZoneWorker(RefreshDeliveryZoneWorker worker) {
    // A new AddressRepository from createAddressRepository(), not one from
    // addressRepositoryProvider.
    worker.addressRepository = createAddressRepository();
    worker.addressPreferences = addressPreferencesProvider.get();
  }

  @Override
  public void injectConfigurationSettingsActivity(ConfigurationSettingsActivity activity) {
    SettingsStore settingsStore = settingsStoreProvider.get();
    SplitStateManagerDecorator splitStateManagerDecorator = splitStateManagerDecoratorProvider.get();
    // A new SplitConfiguration on each injection, built around the cached decorator.
    SplitConfiguration splitConfiguration = new SplitConfiguration(splitStateManagerDecorator);
    activity.presenter = new ConfigurationSettingsPresenter(settingsStore, splitConfiguration);
  }

  @Override
  public void injectRefreshVersionConfigWorker(RefreshVersionConfigWorker worker) {
    worker.configurationService = configurationServiceProvider.get();
    worker.versionConfigStorage = versionConfigStorageProvider.get();
  }

  @Override
  public EventApi eventApi() {
    ApiClient client = apiClientProvider.get();
    return new EventApi(client);
  }

  @Override
  public void injectWebActionsDebugMenuActivity(WebActionsDebugMenuActivity activity) {
    activity.presenter = new WebActionsDebugMenuPresenter(moshiProvider.get(), sharedPreferencesProvider.get(),
        sellingDataPreferencesProvider.get());
  }

  @Override
  public void injectRefreshBrandPhrasesWorker(RefreshBrandPhrasesWorker worker) {
    worker.brandPhraseRepository = brandPhraseRepositoryProvider.get();
  }

  /**
   * Assembles start-up work into one CompositeInitializer and hands it to the application. Cached
   * services are fetched several times here under different local names; these are the same
   * instances, so the receivers, event listeners and initialisers share state. The mappers,
   * receivers and wrapper objects are new on every call.
   */
  @Override
  public void injectGoPuffApplication(GoPuffApplication application) {
    // A second provideLocalBroadcastManager call is made for ClientDataInitializer below; this
    // method does not pass one object to both consumers.
    androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager = LocalBroadcastManagerFactory.provideLocalBroadcastManager(appModule);
    AppsFlyerEventTracker appsFlyerEventTracker = appsFlyerEventTrackerProvider.get();
    AppsFlyerReceiver appsFlyerReceiver = new AppsFlyerReceiver(appsFlyerEventTracker);
    AppBoyRegisterScheduler appBoyRegisterScheduler = appBoyRegisterSchedulerProvider.get();
    DeliveryZoneReceiver deliveryZoneReceiver = new DeliveryZoneReceiver(appBoyRegisterScheduler);
    AppEventAppboyListener appboyListener = appEventAppboyListenerProvider.get();
    PaymentMethodRepository paymentMethodRepository = paymentMethodRepositoryProvider.get();
    PrefManager prefManager = prefManagerProvider.get();
    CacheReceiver cacheReceiver = new CacheReceiver(paymentMethodRepository, prefManager);
    AppEventAppCenterListener appCenterListener = appEventAppCenterListenerProvider.get();
    BroadcastInitialisation broadcastInitialisation = new BroadcastInitialisation(localBroadcastManager,
        appsFlyerReceiver, deliveryZoneReceiver, appboyListener, cacheReceiver, appCenterListener);
    ErrorHandlerInitialisation errorHandlerInitialisation = new ErrorHandlerInitialisation();
    UsersRepository usersRepository = usersRepositoryProvider.get();
    androidx.localbroadcastmanager.content.LocalBroadcastManager clientDataBroadcastManager = LocalBroadcastManagerFactory.provideLocalBroadcastManager(appModule);
    ClientDataInitializer clientDataInitializer = new ClientDataInitializer(usersRepository, clientDataBroadcastManager);
    org.greenrobot.eventbus.EventBus eventBus = eventBusProvider.get();
    AppEventAppboyListener eventsAppboyListener = appEventAppboyListenerProvider.get();
    AppsFlyerEventTracker eventsAppsFlyerTracker = appsFlyerEventTrackerProvider.get();
    Context eventTrackerContext = contextProvider.get();
    // The event tracker and the analytics tracker each get fresh mappers. The Moshi, repository,
    // network manager and address preferences they receive are the cached instances.
    EventNameMapper eventNameMapper = new EventNameMapper();
    EventPropertiesMapper eventPropertiesMapper = new EventPropertiesMapper();
    B eventTrackerMoshi = moshiProvider.get();
    UsersRepository eventTrackerUsersRepository = usersRepositoryProvider.get();
    NetworkManager eventTrackerNetworkManager = networkManagerProvider.get();
    AddressPreferences eventTrackerAddressPreferences = addressPreferencesProvider.get();
    AppsFlyerLib eventTrackerAppsFlyerLib = AppsFlyerLibFactory.provideAppsFlyerLib(appsFlyerModule);
    EventTracker eventTracker = new EventTracker(eventTrackerContext, eventNameMapper, eventPropertiesMapper,
        eventTrackerMoshi, eventTrackerUsersRepository, eventTrackerNetworkManager, eventTrackerAddressPreferences,
        eventTrackerAppsFlyerLib);
    Context analyticsContext = contextProvider.get();
    AnalyticsEventMapper analyticsEventMapper = new AnalyticsEventMapper();
    B analyticsMoshi = moshiProvider.get();
    UsersRepository analyticsUsersRepository = usersRepositoryProvider.get();
    NetworkManager analyticsNetworkManager = networkManagerProvider.get();
    AppsFlyerLib analyticsAppsFlyerLib = AppsFlyerLibFactory.provideAppsFlyerLib(appsFlyerModule);
    AnalyticsEventTracker analyticsEventTracker = new AnalyticsEventTracker(analyticsContext, analyticsEventMapper,
        analyticsMoshi, analyticsUsersRepository, analyticsNetworkManager, analyticsAppsFlyerLib);
    AppEventAppCenterListener eventsAppCenterListener = appEventAppCenterListenerProvider.get();
    UpdateContract eventsUpdateContract = updateContractProvider.get();
    Context firebaseContext = contextProvider.get();
    // The FirebaseAnalytics instance is obtained from the cached Context while the graph is being
    // assembled.
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(firebaseContext);
    FirebaseEventLogger firebaseEventLogger = new FirebaseEventLogger(firebaseAnalytics);
    EventsInitialisation eventsInitialisation = new EventsInitialisation(eventBus, eventsAppboyListener,
        eventsAppsFlyerTracker, eventTracker, analyticsEventTracker, eventsAppCenterListener, eventsUpdateContract,
        firebaseEventLogger);
    BlinkIdInitializer blinkIdInitializer = new BlinkIdInitializer(contextProvider.get());
    AppCenterInitializer appCenterInitializer = new AppCenterInitializer(applicationProvider.get());
    FirebaseInitializer firebaseInitializer = new FirebaseInitializer(contextProvider.get());
    ButtonMerchantInitializer buttonMerchantInitializer = new ButtonMerchantInitializer(contextProvider.get());
    PlacesApiInitializer placesApiInitializer = new PlacesApiInitializer(contextProvider.get());
    ProviderInstallerInitializer providerInstallerInitializer = new ProviderInstallerInitializer(contextProvider.get());
    BranchIOInitializer branchIOInitializer = new BranchIOInitializer(contextProvider.get());
    ImageLoaderInitializer imageLoaderInitializer = new ImageLoaderInitializer(contextProvider.get());
    AppsFlyerEventTracker initializerAppsFlyerTracker = appsFlyerEventTrackerProvider.get();
    SellingDataPreferences sellingDataPreferences = sellingDataPreferencesProvider.get();
    AppsFlyerInitializer appsFlyerInitializer = new AppsFlyerInitializer(initializerAppsFlyerTracker,
        sellingDataPreferences);
    Application appBoyApplication = applicationProvider.get();
    PrefManager appBoyPrefManager = prefManagerProvider.get();
    AppEventAppboyListener appBoyListener = appEventAppboyListenerProvider.get();
    AppboySessionSubscriber appboySessionSubscriber = appboySessionSubscriberProvider.get();
    AppBoyInitializer appBoyInitializer = new AppBoyInitializer(appBoyApplication, appBoyPrefManager, appBoyListener,
        appboySessionSubscriber);
    Application logsApplication = applicationProvider.get();
    DeveloperSettings developerSettings = createDeveloperSettings();
    AppCenterLogHandler appCenterLogHandler = appCenterLogHandlerProvider.get();
    LogsInitializer logsInitializer = new LogsInitializer(logsApplication, developerSettings, appCenterLogHandler);
    Context versionContext = contextProvider.get();
    UpdateContract versionUpdateContract = updateContractProvider.get();
    VersionSupportInitializer versionSupportInitializer = new VersionSupportInitializer(versionContext,
        versionUpdateContract);
    Application lifecycleApplication = applicationProvider.get();
    ActivityTracker activityTracker = activityTrackerProvider.get();
    ActivityLifecycleManagerInitializer activityLifecycleManagerInitializer =
        new ActivityLifecycleManagerInitializer(lifecycleApplication, activityTracker);
    SessionChecker sessionChecker = sessionCheckerProvider.get();
    AppStateListener appStateListener = appStateListenerProvider.get();
    ApplicationLifecycleObserversInitializer applicationLifecycleObserversInitializer =
        new ApplicationLifecycleObserversInitializer(sessionChecker, appStateListener);
    ConnectivityObserverInitializer connectivityObserverInitializer =
        new ConnectivityObserverInitializer(contextProvider.get());
    ForterInitializer forterInitializer = new ForterInitializer(applicationProvider.get());
    // Registration order of the start-up initialisers
    CompositeInitializer initializer = new CompositeInitializer();
    // The order in which the objects above were constructed does not matter; these add calls fix
    // their sequence inside the composite. In this order logs come first, the broadcast receivers
    // are registered before client data and event wiring, and connectivity and Forter come last.
    // All twenty objects built above are added exactly once. An object built above but not added
    // here is never reached through application.initializer.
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
    // The application keeps the only reference to the composite; this method runs none of the
    // initialisers.
    application.initializer = initializer;
  }

  @Override
  public void injectVersionNotSupportedActivity(VersionNotSupportedActivity activity) {
    activity.updateContract = updateContractProvider.get();
  }

  @Override
  public void injectAddressListFragment(AddressListFragment fragment) {
    // The presenter gets a new AddressRepository together with the cached MixUserSync and page
    // loader. The adapter delegate is new per fragment.
    fragment.presenter = new AddressPresenter(createAddressRepository(), pageCollectionLoaderProvider.get(),
        addressPreferencesProvider.get(), networkManagerProvider.get(), mixUserSyncProvider.get());
    fragment.addressAdapterDelegate = new AddressAdapterDelegate();
  }

  @Override
  public void injectSmsBroadcastReceiver(SmsBroadcastReceiver receiver) {
    receiver.verificationManager = verificationManagerProvider.get();
  }

  @Override
  public void injectTestLocationsActivity(TestLocationsActivity activity) {
    // Shares the cached page collection loader with the address list presenter, but gets its own
    // repository.
    activity.presenter = new TestLocationsPresenter(addressPreferencesProvider.get(), createAddressRepository(),
        pageCollectionLoaderProvider.get());
  }

  @Override
  public LoginGraph loginGraph() {
    // A new graph per call. It holds no cached providers, so every dependency comes from this
    // component.
    return new LoginGraphImpl(null);
  }

  /**
   * Sets no fields. The other empty inject methods in this class behave the same way.
   */
  @Override
  public void injectCustomLoggerSettingsActivity(CustomLoggerSettingsActivity activity) {}

  @Override
  public UsersRepository usersRepository() {
    return usersRepositoryProvider.get();
  }

  @Override
  public ActivityTracker activityTracker() {
    return activityTrackerProvider.get();
  }

  /**
   * Each call builds a new repository with a new AddressMapper. The session manager, location
   * client, service and preference manager are the cached ones.
   */
  public final AddressRepository createAddressRepository() {
    return new AddressRepository(sessionManagerProvider.get(), new AddressMapper(), locationClientProvider.get(),
        addressesServiceProvider.get(), prefManagerProvider.get());
  }

  /**
   * Each call builds a new instance.
   */
  public final DeveloperSettings createDeveloperSettings() {
    return new DeveloperSettings(contextProvider.get());
  }

  @Override
  public BrandPhraseRepository brandPhraseRepository() {
    return brandPhraseRepositoryProvider.get();
  }

  @Override
  public void injectWebViewActivity(WebViewActivity activity) {}

  @Override
  public ServiceGraph serviceGraph() {
    // ServiceGraphImpl has no members; every call returns a new, empty graph.
    return new ServiceGraphImpl(null);
  }

  @Override
  public AddressPreferences addressPreferences() {
    return addressPreferencesProvider.get();
  }

  @Override
  public void injectAddCreditCardActivity(AddCreditCardActivity activity) {}

  @Override
  public ApplicationEventManager applicationEventManager() {
    return applicationEventManagerProvider.get();
  }

  @Override
  public PaymentMethodRepository paymentMethodRepository() {
    return paymentMethodRepositoryProvider.get();
  }

  @Override
  public NotAuthorizedPresenter notAuthorizedPresenter() {
    // Each call builds a new presenter. It gets a broadcast manager from the module's provide
    // method.
    return new NotAuthorizedPresenter(LocalBroadcastManagerFactory.provideLocalBroadcastManager(appModule),
        sessionManagerProvider.get(), usersRepositoryProvider.get());
  }

  @Override
  public void injectFragmentContainerActivity(FragmentContainerActivity activity) {}

  @Override
  public NetworkManager networkManager() {
    return networkManagerProvider.get();
  }

  @Override
  public void injectAddressesActivity(AddressesActivity activity) {}

  /**
   * Per-activity graph. Its DoubleCheck providers cache per graph instance; application-wide
   * providers are read through AppComponent2.this.
   */
  public final class ActivityGraphImpl implements ActivityGraph {
    public final ActivityModule activityModule;

    public final DeepLinkModule deepLinkModule;

    public Provider<FragmentActivity> fragmentActivityProvider;

    public Provider<Activity> activityProvider;

    public Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider;

    public Provider<ActiveOrdersPresenter> activeOrdersPresenterProvider;

    public Provider<EldenixUrlSettingsPresenter> eldenixUrlSettingsPresenterProvider;

    public Provider<SignUpUrlStore> signUpUrlStoreProvider;

    public Provider<EldenixUrlSettingsPresenter> signInUrlSettingsPresenterProvider;

    public Provider<UrlSettingsPresenter> urlSettingsPresenterProvider;

    public Provider<ThirdPartyAuthorizationPresenter> thirdPartyAuthorizationPresenterProvider;

    public Provider<FileDownloader> fileDownloaderProvider;

    public Provider<DownloadImagePresenter> downloadImagePresenterProvider;

    public Provider<GeolocationPresenter> geolocationPresenterProvider;

    public Provider<PaymentsPresenter> paymentsPresenterProvider;

    public Provider<KeyValueStorage> keyValueStorageProvider;

    public Provider<EldenixStorage> eldenixStorageProvider;

    public Provider<StoragePresenter> storagePresenterProvider;

    public Provider<VerificationCodePresenter> verificationCodePresenterProvider;

    public Provider<SocialShareHelper> socialShareHelperProvider;

    public Provider<InstagramShareHelper> instagramShareHelperProvider;

    public Provider<SharingPresenter> sharingPresenterProvider;

    public Provider<ClipboardHelper> clipboardHelperProvider;

    public Provider<CopyToClipboardPresenter> copyToClipboardPresenterProvider;

    public Provider<AppsFlyerDataPresenter> appsFlyerDataPresenterProvider;

    public Provider<List<BridgeAction<?>>> bridgeActionsProvider;

    public ActivityGraphImpl(ActivityModule activityModule, ConstructorMarker marker) {
      this.activityModule = activityModule;
      // A new DeepLinkModule per graph, shared by every handler that deepLinkHandlers() builds.
      this.deepLinkModule = new DeepLinkModule();
      this.fragmentActivityProvider = DoubleCheck.provider(new FragmentActivityFactory(activityModule));
      // Cached per graph, so every deep-link handler and the Instagram share helper in this graph
      // receive the same Activity.
      this.activityProvider = DoubleCheck.provider(new ActivityFactory(activityModule));
      this.activeOrdersRepositoryProvider = new ActiveOrdersRepositoryFactory(AppComponent2.this.orderServiceProvider);
      this.activeOrdersPresenterProvider = DoubleCheck.provider(
          new ActiveOrdersPresenterFactory(activeOrdersRepositoryProvider,
              AppComponent2.this.shortcutControllerProvider, AppComponent2.this.networkManagerProvider));
      this.eldenixUrlSettingsPresenterProvider = DoubleCheck.provider(
          new EldenixUrlSettingsFactory(activityModule, AppComponent2.this.contextProvider,
              AppComponent2.this.urlStoreProvider, AppComponent2.this.urlSwitcherProvider));
      // Separate from the outer signUpUrlStoreProvider; neither is cached.
      this.signUpUrlStoreProvider = new SignUpUrlStoreFactory(AppComponent2.this.contextProvider);
      // Declared as EldenixUrlSettingsPresenter. It is built by the sign-in factory from the
      // sign-up URL store and the mix-cart URL switcher.
      this.signInUrlSettingsPresenterProvider = DoubleCheck.provider(
          new SignInUrlSettingsFactory(activityModule, AppComponent2.this.contextProvider, this.signUpUrlStoreProvider,
              AppComponent2.this.eldenixUrlSwitcherProvider));
      // Combines the mix-cart and sign-in URL presenters; cached per graph.
      this.urlSettingsPresenterProvider = DoubleCheck.provider(
          new UrlSettingsPresenterFactory(eldenixUrlSettingsPresenterProvider, signInUrlSettingsPresenterProvider));
      this.thirdPartyAuthorizationPresenterProvider = DoubleCheck.provider(
          new ThirdPartyAuthorizationPresenterFactory(AppComponent2.this.sessionManagerProvider,
              AppComponent2.this.applicationEventManagerProvider, AppComponent2.this.googleSignInHelperProvider));
      this.fileDownloaderProvider = new FileDownloaderFactory(AppComponent2.this.contextProvider);
      this.downloadImagePresenterProvider = DoubleCheck.provider(
          new DownloadImagePresenterFactory(fileDownloaderProvider));
      this.geolocationPresenterProvider = DoubleCheck.provider(
          new GeolocationPresenterFactory(AppComponent2.this.appStateListenerProvider,
              AppComponent2.this.locationClientProvider));
      this.paymentsPresenterProvider = DoubleCheck.provider(
          new PaymentsPresenterFactory(AppComponent2.this.sessionManagerProvider,
              AppComponent2.this.paymentMethodRepositoryProvider, AppComponent2.this.applicationEventManagerProvider,
              AppComponent2.this.usersRepositoryProvider));
      this.keyValueStorageProvider = new KeyValueStorageFactory(AppComponent2.this.contextProvider);
      this.eldenixStorageProvider = new EldenixStorageFactory(keyValueStorageProvider);
      this.storagePresenterProvider = DoubleCheck.provider(new StoragePresenterFactory(eldenixStorageProvider));
      this.verificationCodePresenterProvider = DoubleCheck.provider(
          new VerificationCodePresenterFactory(AppComponent2.this.verificationManagerProvider,
              AppComponent2.this.sessionManagerProvider));
      this.socialShareHelperProvider = new SocialShareHelperFactory(AppComponent2.this.contextProvider,
          AppComponent2.this.shareApiProvider, AppComponent2.this.shareMediaProvider);
      this.instagramShareHelperProvider = new InstagramShareHelperFactory(activityProvider);
      this.sharingPresenterProvider = DoubleCheck.provider(
          new SharingPresenterFactory(fileDownloaderProvider, socialShareHelperProvider, instagramShareHelperProvider));
      this.clipboardHelperProvider = new ClipboardHelperFactory(AppComponent2.this.clipboardManagerProvider);
      this.copyToClipboardPresenterProvider = DoubleCheck.provider(
          new CopyToClipboardPresenterFactory(clipboardHelperProvider));
      this.appsFlyerDataPresenterProvider = DoubleCheck.provider(AppsFlyerDataPresenterFactory.InstanceHolder.INSTANCE);
      // Cached list built from the same cached presenter providers that createWebActions reads.
      // Bridge actions and web actions therefore share presenter instances within one activity
      // graph.
      this.bridgeActionsProvider = DoubleCheck.provider(
          new PresenterListFactory(activityModule, thirdPartyAuthorizationPresenterProvider,
              downloadImagePresenterProvider, geolocationPresenterProvider, paymentsPresenterProvider,
              storagePresenterProvider, verificationCodePresenterProvider, sharingPresenterProvider,
              copyToClipboardPresenterProvider, appsFlyerDataPresenterProvider));
    }

    /**
     * Each call builds a fresh list of WebAction wrappers around this graph's cached presenters.
     * They are listed in the same order as the presenters passed to PresenterListFactory. The
     * return type is a raw List.
     */
    public static List createWebActions(ActivityGraphImpl graph) {
      ThirdPartyAuthorizationPresenter thirdPartyAuthorizationPresenter =
          graph.thirdPartyAuthorizationPresenterProvider.get();
      DownloadImagePresenter downloadImagePresenter = graph.downloadImagePresenterProvider.get();
      GeolocationPresenter geolocationPresenter = graph.geolocationPresenterProvider.get();
      PaymentsPresenter paymentsPresenter = graph.paymentsPresenterProvider.get();
      StoragePresenter storagePresenter = graph.storagePresenterProvider.get();
      VerificationCodePresenter verificationCodePresenter = graph.verificationCodePresenterProvider.get();
      SharingPresenter sharingPresenter = graph.sharingPresenterProvider.get();
      CopyToClipboardPresenter copyToClipboardPresenter = graph.copyToClipboardPresenterProvider.get();
      AppsFlyerDataPresenter appsFlyerDataPresenter = graph.appsFlyerDataPresenterProvider.get();
      return o.t.g.B(new WebAction[]{new ThirdPartyAuthorizationAction(thirdPartyAuthorizationPresenter),
          new DownloadImageAction(downloadImagePresenter), new GeolocationAction(geolocationPresenter),
          new PaymentsAction(paymentsPresenter), new StorageAction(storagePresenter),
          new VerificationCodeAction(verificationCodePresenter), new SharingAction(sharingPresenter),
          new CopyToClipboardAction(copyToClipboardPresenter), new AppsFlyerDataAction(appsFlyerDataPresenter)});
    }

    @Override
    public Map<String, Fragment> fragments() {
      // Fragments are new on every call, and the map keys are the fragments' simple class names.
      // UserProfileFragment gets an empty Bundle created here.
      Bundle bundle = new Bundle();
      Fragment userProfileFragment = new UserProfileFragment();
      userProfileFragment.setArguments(bundle);
      Fragment addressListFragment = AddressListFragment.Companion.newInstance(activityModule.arguments);
      // SettingsFragment is given the activity module's own Bundle object. This is the same object
      // passed to AddressListFragment.newInstance; no copy is made in this method.
      Bundle settingsArguments = activityModule.arguments;
      Fragment settingsFragment = new SettingsFragment();
      settingsFragment.setArguments(settingsArguments);
      return new e.h.c.a.P<>(3,
          new e.h.c.a.s_2.a[]{e.h.c.a.r.e("UserProfileFragment", userProfileFragment),
              e.h.c.a.r.e("AddressListFragment", addressListFragment),
              e.h.c.a.r.e("SettingsFragment", settingsFragment)});
    }

    @Override
    public void injectUrlSettingsActivity(UrlSettingsActivity activity) {
      activity.presenter = urlSettingsPresenterProvider.get();
    }

    /**
     * Builds a new map with new handlers on every call. Every Activity-based handler receives the
     * same Activity, because activityProvider is cached per graph. The handler for key 19 takes
     * the cached ActiveOrdersPresenter instead of an Activity. Keys are added out of ascending
     * order, and no key is used twice.
     */
    @Override
    public Map<Integer, DeepLinkHandler> deepLinkHandlers() {
      e.h.c.a.r.a builder = new e.h.c.a.r.a<>();
      Activity addressesActivity = activityProvider.get();
      builder.b(13, new AddressesDeepLinkHandler(addressesActivity));
      Activity orderHistoryActivity = activityProvider.get();
      builder.b(5, new OrderHistoryDeepLinkHandler(orderHistoryActivity));
      Activity profileActivity = activityProvider.get();
      builder.b(17, new ProfileDeepLinkHandler(deepLinkModule, profileActivity));
      Activity homeActivity = activityProvider.get();
      builder.b(7, new HomeDeepLinkHandler(deepLinkModule, homeActivity));
      Activity referralsActivity = activityProvider.get();
      builder.b(8, new ReferralsDeepLinkHandler(deepLinkModule, referralsActivity));
      Activity delegatingActivity = activityProvider.get();
      builder.b(9, new DelegatingDeepLinkHandler(deepLinkModule, delegatingActivity));
      Activity configUpdateActivity = activityProvider.get();
      builder.b(10, new ConfigUpdateDeepLinkHandler(deepLinkModule, configUpdateActivity));
      Activity addNewAddressActivity = activityProvider.get();
      builder.b(14, new AddNewAddressDeepLinkHandler(addNewAddressActivity));
      Activity creditCardsTabActivity = activityProvider.get();
      builder.b(11, new CreditCardsTabDeepLinkHandler(deepLinkModule, creditCardsTabActivity));
      Activity addCreditCardActivity = activityProvider.get();
      builder.b(12, new AddCreditCardDeepLinkHandler(addCreditCardActivity));
      Activity shareActivity = activityProvider.get();
      builder.b(16, new ShareDeepLinkHandler(deepLinkModule, shareActivity));
      ActiveOrdersPresenter activeOrdersPresenter = activeOrdersPresenterProvider.get();
      builder.b(19, new ActiveOrdersDeepLinkHandler(activeOrdersPresenter));
      Activity searchActivity = activityProvider.get();
      builder.b(18, new SearchLinkHandler(deepLinkModule, searchActivity));
      Activity globalActivity = activityProvider.get();
      builder.b(20, new GlobalDeepLinkHandler(deepLinkModule, globalActivity));
      EldenixUrlSettingsPresenter eldenixUrlSettingsPresenter = eldenixUrlSettingsPresenterProvider.get();
      Context eldenixContext = AppComponent2.this.contextProvider.get();
      builder.b(21, new DeepLinkModule.UrlSettingsHandler(eldenixContext, eldenixUrlSettingsPresenter,
          new EldenixUrlFunction(EldenixUrlProperty.INSTANCE)));
      EldenixUrlSettingsPresenter signInUrlSettingsPresenter = eldenixUrlSettingsPresenterProvider.get();
      Context signInContext = AppComponent2.this.contextProvider.get();
      builder.b(22, new DeepLinkModule.UrlSettingsHandler(signInContext, signInUrlSettingsPresenter,
          new SignInUrlFunction(SignInUrlProperty.INSTANCE)));
      return builder.a();
    }

    @Override
    public EldeNixGraph eldeNixGraph() {
      // Returns a new graph per call; the mix-cart presenter is cached only within that graph.
      return new EldeNixGraphImpl(null);
    }

    @Override
    public CartGraph cartGraph() {
      // Returns a new graph per call; the checkout presenter is cached only within that graph.
      return new CartGraphImpl(null);
    }

    /**
     * Cart graph nested in an activity graph. It uses that activity's FragmentActivity and the
     * app-wide providers.
     */
    public final class CartGraphImpl implements CartGraph {
      public Provider<CartScreenNavigator> cartScreenNavigatorProvider;

      public Provider<CartNavigator> cartNavigatorProvider;

      public Provider<CheckoutAttributionTracker> checkoutAttributionTrackerProvider;

      public Provider<CheckoutPresenter> checkoutPresenterProvider;

      public CartGraphImpl(ConstructorMarker marker) {
        Provider provider = new CartScreenNavigatorFactory(ActivityGraphImpl.this.fragmentActivityProvider);
        this.cartScreenNavigatorProvider = provider;
        // Both providers wrap the same factory. Only cartNavigatorProvider caches its result. Gets
        // through cartScreenNavigatorProvider are not cached here.
        this.cartNavigatorProvider = DoubleCheck.provider(provider);
        AppComponent2 component = AppComponent2.this;
        // Uncached. The mix-cart graph builds its own tracker provider of the same kind from the
        // same dependencies.
        this.checkoutAttributionTrackerProvider = new CheckoutAttributionTrackerFactory(
            component.usersRepositoryProvider, component.appsFlyerProvider, component.advertisingIdProvider,
            component.sessionManagerProvider);
        this.checkoutPresenterProvider = DoubleCheck.provider(
            new CheckoutPresenterFactory(checkoutAttributionTrackerProvider));
      }
    }

    public final class EldeNixGraphImpl implements EldeNixGraph {
      public Provider<MainNavigator> mainNavigatorProvider;

      public Provider<MoshiHolder> moshiHolderProvider;

      public Provider<CheckoutAttributionTracker> checkoutAttributionTrackerProvider;

      public Provider<AppContext> appContextProvider;

      public Provider<EldeNixPresenter> eldeNixPresenterProvider;

      public EldeNixGraphImpl(ConstructorMarker marker) {
        // Uses the enclosing activity graph's cached FragmentActivity and the app-wide uncached
        // FeatureFlag provider.
        this.mainNavigatorProvider = DoubleCheck.provider(
            new MainNavigatorFactory(ActivityGraphImpl.this.fragmentActivityProvider,
                AppComponent2.this.featureFlagProvider));
        AppComponent2 component = AppComponent2.this;
        // MoshiHolder wraps the same cached Moshi instance that is also passed to the presenter
        // directly.
        this.moshiHolderProvider = new MoshiHolderFactory(component.moshiProvider);
        this.checkoutAttributionTrackerProvider = new CheckoutAttributionTrackerFactory(
            component.usersRepositoryProvider, component.appsFlyerProvider, component.advertisingIdProvider,
            component.sessionManagerProvider);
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
   * The login graph holds no providers. Each inject call assembles presenters from the component's
   * cached services; validators and helpers are new on every call.
   */
  public final class LoginGraphImpl implements LoginGraph {
    public final LoginModule loginModule = new LoginModule();

    public LoginGraphImpl(ConstructorMarker marker) {}

    @Override
    public void injectEnterEmailFragment(EnterEmailFragment fragment) {
      fragment.presenter = new EmailPresenter(AppComponent2.this.usersRepositoryProvider.get(),
          new EmailValidator(AppComponent2.this.contextProvider.get()), AppComponent2.this.networkManagerProvider.get(),
          AppComponent2.this.applicationEventManagerProvider.get());
    }

    @Override
    public void injectAddNewAddressFragment(AddNewAddressFragment fragment) {
      // Gets a new AddressRepository and a module-provided broadcast manager. The loader,
      // preferences, location client and MixUserSync are the cached ones.
      fragment.presenter = new AddressSearchPresenter(AppComponent2.this.pageCollectionLoaderProvider.get(),
          LocalBroadcastManagerFactory.provideLocalBroadcastManager(AppComponent2.this.appModule),
          AppComponent2.this.addressPreferencesProvider.get(), AppComponent2.this.createAddressRepository(),
          AppComponent2.this.networkManagerProvider.get(), AppComponent2.this.locationClientProvider.get(),
          AppComponent2.this.applicationEventManagerProvider.get(), AppComponent2.this.usersRepositoryProvider.get(),
          AppComponent2.this.mixUserSyncProvider.get());
      // The same cached ApplicationEventManager that was passed to the presenter.
      fragment.applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
      fragment.suggestionAdapterDelegate = new SuggestionAdapterDelegate();
      fragment.footerAdapterDelegate = new FooterAdapterDelegate();
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment fragment) {
      // The fragment and its presenter share the one cached ApplicationEventManager.
      fragment.applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
      UsersRepository usersRepository = AppComponent2.this.usersRepositoryProvider.get();
      NetworkManager networkManager = AppComponent2.this.networkManagerProvider.get();
      ApplicationEventManager applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
      fragment.presenter = new WelcomePresenter(usersRepository, networkManager, applicationEventManager);
    }

    @Override
    public void injectLogInWithPhoneNumberFragment(LogInWithPhoneNumberFragment fragment) {
      UsersRepository usersRepository = AppComponent2.this.usersRepositoryProvider.get();
      PhoneNumberValidator phoneNumberValidator = new PhoneNumberValidator(AppComponent2.this.contextProvider.get());
      NetworkManager networkManager = AppComponent2.this.networkManagerProvider.get();
      ApplicationEventManager applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
      VerificationManager verificationManager = AppComponent2.this.verificationManagerProvider.get();
      fragment.presenter = new PhoneNumberPresenter(usersRepository, phoneNumberValidator, networkManager,
          applicationEventManager, verificationManager);
      fragment.applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
    }

    @Override
    public void injectConfirmPhoneNumberFragment(ConfirmPhoneNumberFragment fragment) {
      UsersRepository usersRepository = AppComponent2.this.usersRepositoryProvider.get();
      NetworkManager networkManager = AppComponent2.this.networkManagerProvider.get();
      ApplicationEventManager applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
      VerificationManager verificationManager = AppComponent2.this.verificationManagerProvider.get();
      fragment.presenter = new VerificationPresenter(usersRepository, networkManager, applicationEventManager,
          verificationManager);
      fragment.applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
    }

    @Override
    public void injectLoginWithGoogleFragment(LoginWithGoogleFragment fragment) {
      NetworkManager networkManager = AppComponent2.this.networkManagerProvider.get();
      UsersRepository usersRepository = AppComponent2.this.usersRepositoryProvider.get();
      AppComponent2 component = AppComponent2.this;
      // Builds a GoogleSignInHelper directly from the module's sign-in options rather than through
      // googleSignInHelperProvider, so each injection gets its own helper.
      GoogleSignInHelper googleSignInHelper = new GoogleSignInHelper(
          GoogleSignInOptionsFactory.provideGoogleSignInOptions(component.firebaseModule,
              component.contextProvider.get()));
      fragment.presenter = new GoogleSignInPresenter(networkManager, usersRepository, googleSignInHelper);
    }

    @Override
    public void injectConfirmEmailFragment(ConfirmEmailFragment fragment) {
      fragment.presenter = new ConfirmEmailPresenter(AppComponent2.this.networkManagerProvider.get(),
          AppComponent2.this.usersRepositoryProvider.get());
    }

    @Override
    public void injectLoginWithFacebookFromWebFragment(LoginWithFacebookFromWebFragment fragment) {
      fragment.applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
      UsersRepository usersRepository = AppComponent2.this.usersRepositoryProvider.get();
      NetworkManager networkManager = AppComponent2.this.networkManagerProvider.get();
      ApplicationEventManager applicationEventManager = AppComponent2.this.applicationEventManagerProvider.get();
      fragment.presenter = new SignInPresenter(usersRepository, networkManager, applicationEventManager);
    }

    @Override
    public void injectLoginFlowActivity(LoginFlowActivity activity) {
      // A new KeyValueStorage and a new AddressRepository on each injection. All other arguments
      // are the cached instances.
      activity.presenter = new LoginFlowPresenter(AppComponent2.this.usersRepositoryProvider.get(),
          AppComponent2.this.createAddressRepository(), AppComponent2.this.sessionManagerProvider.get(),
          AppComponent2.this.addressPreferencesProvider.get(), AppComponent2.this.networkManagerProvider.get(),
          AppComponent2.this.applicationEventManagerProvider.get(),
          new KeyValueStorage(AppComponent2.this.contextProvider.get()), AppComponent2.this.moshiProvider.get());
      AppComponent2 component = AppComponent2.this;
      // A new ShortcutController per injection, separate from any produced by
      // shortcutControllerProvider.
      activity.shortcutController = new ShortcutController(component.contextProvider.get());
    }

    @Override
    public void injectChangeEmailActivity(ChangeEmailActivity activity) {}

    @Override
    public void injectAddNewAddressActivity(AddNewAddressActivity activity) {}

    @Override
    public void injectChangePhoneNumberActivity(ChangePhoneNumberActivity activity) {}
  }

  public final class ServiceGraphImpl implements ServiceGraph {
    public ServiceGraphImpl(ConstructorMarker marker) {}
  }
}
