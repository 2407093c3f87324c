/*
 * Builds EldeNixPresenter instances for dependency injection from fifteen providers handed in by
 * the constructor. The constructor only stores the providers; get() later pulls one value from
 * each and passes them to the presenter constructor, so nothing is resolved until a presenter is
 * requested. Adding or reordering a presenter dependency means changing the constructor
 * parameters, the field assignments and the argument list in get() together.
 */
package app.cart.web;

import com.main.gopuff.presentation.cart.EldeNixPresenter;

import app.featureflags.FeatureFlag;
import app.account.flow.AddressRepository;
import app.account.flow.AuthRepository;
import app.account.support.AddressPreferences;
import app.account.support.AppContext;
import app.account.support.MixUserSync;
import app.account.support.SessionManager;
import app.attribution2.AttributionResolver;
import app.attribution2.MoshiHolder;
import app.attribution2.UrlSwitcher;
import app.analytics.event.ApplicationEventManager;
import app.shortcuts.ShortcutController;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new EldeNixPresenter on every get(); nothing is cached here. Each
 * field is tied to its dependency by the constructor position it is assigned from, not by its
 * name. For example, cartProvider holds the first argument, a Provider<MoshiHolder>.
 */
public final class EldeNixPresenterFactory implements Factory<EldeNixPresenter> {
    /**
     * Third constructor argument; the broadcast manager is passed third to the presenter.
     */
    public final Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> analyticsProvider;
    public final Provider<SessionManager> cartItemsProvider;
    /**
     * First constructor argument; the MoshiHolder the presenter receives first.
     */
    public final Provider<MoshiHolder> cartProvider;
    /**
     * Ninth constructor argument, supplying the AppContext.
     */
    public final Provider<AppContext> cartStoreProvider;
    public final Provider<FeatureFlag> imageProvider;
    /**
     * Fourteenth argument. It shares the UrlSwitcher type with mainDispatcherProvider, so swapping
     * these two still compiles but hands the presenter its two UrlSwitcher values in reverse
     * order.
     */
    public final Provider<UrlSwitcher> ioDispatcherProvider;
    /**
     * Fifteenth argument, supplying the last UrlSwitcher the presenter receives.
     */
    public final Provider<UrlSwitcher> mainDispatcherProvider;
    /**
     * Eleventh argument, supplying the Moshi instance. It is separate from cartProvider, which
     * supplies the MoshiHolder.
     */
    public final Provider<Moshi> preferencesProvider;
    public final Provider<AddressPreferences> orderProvider;
    public final Provider<AddressRepository> productProvider;
    public final Provider<MixUserSync> sessionProvider;
    public final Provider<ApplicationEventManager> toggleProvider;
    public final Provider<ShortcutController> resourcesProvider;
    public final Provider<AuthRepository> addressProvider;
    public final Provider<AttributionResolver> userProvider;

    @Override // dagger.internal.Factory, javax.inject.Provider
    public EldeNixPresenter get() {
        // Dependencies are fetched in the same order the EldeNixPresenter constructor takes them.
        // Whether each get() returns a shared or fresh instance depends on the provider's scope.
        MoshiHolder moshiHolder = this.cartProvider.get();
        MixUserSync mixUserSync = this.sessionProvider.get();
        androidx.localbroadcastmanager.content.LocalBroadcastManager analytics = this.analyticsProvider.get();
        SessionManager sessionManager = this.cartItemsProvider.get();
        AttributionResolver attributionResolver = this.userProvider.get();
        AuthRepository authRepository = this.addressProvider.get();
        AddressPreferences addressPreferences = this.orderProvider.get();
        AddressRepository addressRepository = this.productProvider.get();
        AppContext appContext = this.cartStoreProvider.get();
        ApplicationEventManager applicationEventManager = this.toggleProvider.get();
        Moshi moshi = this.preferencesProvider.get();
        ShortcutController shortcutController = this.resourcesProvider.get();
        FeatureFlag featureFlag = this.imageProvider.get();
        UrlSwitcher urlSwitcher = this.ioDispatcherProvider.get();
        UrlSwitcher urlSwitcher2 = this.mainDispatcherProvider.get();
        // The two UrlSwitcher values are told apart only by position: urlSwitcher comes from the
        // fourteenth provider and urlSwitcher2 from the fifteenth.
        return new EldeNixPresenter(moshiHolder, mixUserSync, analytics, sessionManager, attributionResolver, authRepository, addressPreferences, addressRepository, appContext, applicationEventManager, moshi, shortcutController, featureFlag, urlSwitcher, urlSwitcher2);
    }

    /**
     * Parameters arrive in presenter-constructor order, and each is saved in the field it is
     * paired with, whatever that field's name suggests.
     */
    public EldeNixPresenterFactory(Provider<MoshiHolder> provider, Provider<MixUserSync> provider2, Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> provider3, Provider<SessionManager> provider4, Provider<AttributionResolver> provider5, Provider<AuthRepository> provider6, Provider<AddressPreferences> provider7, Provider<AddressRepository> provider8, Provider<AppContext> provider9, Provider<ApplicationEventManager> provider10, Provider<Moshi> provider11, Provider<ShortcutController> provider12, Provider<FeatureFlag> provider13, Provider<UrlSwitcher> provider14, Provider<UrlSwitcher> provider15) {
        this.cartProvider = provider;
        this.sessionProvider = provider2;
        this.analyticsProvider = provider3;
        this.cartItemsProvider = provider4;
        this.userProvider = provider5;
        this.addressProvider = provider6;
        this.orderProvider = provider7;
        this.productProvider = provider8;
        this.cartStoreProvider = provider9;
        this.toggleProvider = provider10;
        this.preferencesProvider = provider11;
        this.resourcesProvider = provider12;
        this.imageProvider = provider13;
        this.ioDispatcherProvider = provider14;
        this.mainDispatcherProvider = provider15;
    }
}
