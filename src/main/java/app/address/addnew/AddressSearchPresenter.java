/*
 * Drives the add-address screen: it finds candidate addresses from the device location, reverse
 * geocoding and place autocomplete, tracks the user's pick in selectedAddress, and saves it. Each
 * lookup subscribes its own observer (LocationObserver, AddressLoadObserver,
 * PlaceSuggestionsObserver, AddressSaveObserver), which writes back into this presenter's public
 * fields and updates the attached view. attachView has to run first: it records attachTime and
 * starts the profile load that fills userId, which withUserAndAddress needs before any analytics
 * callback fires. Lookups that need the network check connectivity first and send the view a
 * network-error event when offline.
 */
package app.address.addnew;

import android.content.Context;
import android.location.Location;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.main.gopuff.R;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.delivery_zone.DeliveryZoneEntity;
import com.main.gopuff.data.entity.trial.UserAddressParams;

import app.account.flow.AddressRepository;
import app.account.flow.AuthRepository;
import app.account.flow.GoogleAddressMapper;
import app.account.support.AddressPreferences;
import app.account.support.TaggedParam;
import app.account.support.MixUserSync;
import app.addresses.paging.PageCollectionLoader;
import app.analytics.event.ApplicationEventManager;
import app.auth.prefs.NetworkManager;
import app.logging.PlaceSuggestionEntity;
import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;
import app.attribution2.AttributionParams;
import app.places.AutocompleteFilter;
import app.places.LocationProvider;
import app.geocoding.GeocodeTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class AddressSearchPresenter extends ViewBoundPresenter<AddressSearchView> {
    /**
     * The address the user currently has on screen. AddressLoadObserver, AddressSelectedObserver
     * and AddressSaveObserver set it, and it is null until one of them delivers.
     */
    public AddressEntity selectedAddress;
    /**
     * Area that biases place autocomplete, set by LocationObserver to a box around the device
     * location. It stays null until a location arrives, and searchPlaces passes it on even when
     * null.
     */
    public RectangularBounds searchBounds;
    /**
     * AddressSaveObserver copies this into the saved address's reason field.
     */
    public String source;
    /**
     * Wall-clock milliseconds at the latest attachView, which AddressSavedAction uses to measure
     * time on the screen.
     */
    public long attachTime;
    public final PageCollectionLoader<AddressEntity> addressesDataSource;
    public final AddressPreferences addressManager;
    public final AddressRepository addressesRepository;
    public final ApplicationEventManager applicationEventManager;
    public final LocationProvider locationProvider;
    public final NetworkManager networkManager;
    public final AuthRepository usersRepository;
    /**
     * Filled by ProfileObserver once the profile loads. While it is null, withUserAndAddress skips
     * every analytics callback.
     */
    public Long userId;
    public final MixUserSync webCartManager;

    /**
     * Every dependency is required, and a null argument fails the Kotlin check, which reports the
     * parameter's name.
     */
    public AddressSearchPresenter(PageCollectionLoader<AddressEntity> pageCollectionLoader, LocalBroadcastManager broadcastManager, AddressPreferences addressPreferences, AddressRepository addressRepository, NetworkManager networkManager2, LocationProvider locationProvider2, ApplicationEventManager applicationEventManager2, AuthRepository authRepository, MixUserSync mixUserSync) {
        Intrinsics.checkNotNullParameter(pageCollectionLoader, "addressesDataSource");
        Intrinsics.checkNotNullParameter(broadcastManager, "broadcastManager");
        Intrinsics.checkNotNullParameter(addressPreferences, "addressManager");
        Intrinsics.checkNotNullParameter(addressRepository, "addressesRepository");
        Intrinsics.checkNotNullParameter(networkManager2, "networkManager");
        Intrinsics.checkNotNullParameter(locationProvider2, "locationProvider");
        Intrinsics.checkNotNullParameter(applicationEventManager2, "applicationEventManager");
        Intrinsics.checkNotNullParameter(authRepository, "usersRepository");
        Intrinsics.checkNotNullParameter(mixUserSync, "webCartManager");
        this.addressesDataSource = pageCollectionLoader;
        this.addressManager = addressPreferences;
        this.addressesRepository = addressRepository;
        this.networkManager = networkManager2;
        this.locationProvider = locationProvider2;
        this.applicationEventManager = applicationEventManager2;
        this.usersRepository = authRepository;
        this.webCartManager = mixUserSync;
    }

    public void attachView(AddressSearchView addressSearchView) {
        Intrinsics.checkNotNullParameter(addressSearchView, "view");
        super.attachView(addressSearchView);
        // Taken on every attach, so elapsed times in AddressSavedAction count from the most recent
        // attach.
        this.attachTime = System.currentTimeMillis();
        // The view goes in twice: once as the search view ProfileObserver keeps, and once as the
        // BaseView for the base observer.
        this.usersRepository.loadUserProfile().subscribe(new ProfileObserver(this, addressSearchView, addressSearchView));
        addDisposable(this.webCartManager.userParamsRelay.subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                TaggedParam cartUpdateParams = (TaggedParam) obj;
                AddressSearchPresenter presenter = AddressSearchPresenter.this;
                Intrinsics.checkNotNullExpressionValue(cartUpdateParams, "it");
                Objects.requireNonNull(presenter);
                Intrinsics.checkNotNullParameter(cartUpdateParams, "cartUpdateParams");
                // Only user-address updates are handled; other TaggedParam payloads, and any
                // update that arrives before an address is selected, are ignored.
                if (cartUpdateParams.param instanceof UserAddressParams) {
                    AddressEntity address = presenter.selectedAddress;
                    if (address != null) {
                        DeliveryZoneEntity deliveryZone = address.deliveryZone;
                        // A missing or non-deliverable zone shows the out-of-zone state, and a
                        // deliverable zone shows its message.
                        if (deliveryZone != null && deliveryZone.deliverable) {
                            AddressSearchView view = (AddressSearchView) presenter.getView();
                            if (view != null) {
                                DeliveryZoneEntity zone = address.deliveryZone;
                                Intrinsics.checkNotNull(zone);
                                view.showDeliveryZone(zone.message);
                            }
                        } else {
                            AddressSearchView view = (AddressSearchView) presenter.getView();
                            if (view != null) {
                                view.showOutOfZone();
                            }
                        }
                    }
                }
            }
        }));
    }

    public final void requestLocationUpdates() {
        // Asks for a single update at a 500 ms interval, so LocationObserver expects one location
        // rather than a stream.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(500L);
        locationRequest.setFastestInterval(500L);
        locationRequest.setNumUpdates(1);
        LocationProvider locationProvider = this.locationProvider;
        Intrinsics.checkNotNullExpressionValue(locationRequest, "locationRequest");
        // LocationObserver sends a ResolvableApiException from this stream to the view and passes
        // other errors to the base handling.
        Observable<Location> checkSettingsAndLocate = locationProvider.checkSettingsAndLocate(locationRequest);
        BaseView baseView = getView();
        // Needs an attached view; calling this while detached throws before anything subscribes.
        Intrinsics.checkNotNull(baseView);
        checkSettingsAndLocate.subscribe(new LocationObserver(this, baseView));
    }

    public final void searchNearby(double d, double d2) {
        // Offline, the view gets a network-error event and the loading state is never switched on.
        if (!this.networkManager.isConnected()) {
            AddressSearchView addressSearchView = (AddressSearchView) getView();
            if (addressSearchView != null) {
                Integer message = R.string.network_error;
                addressSearchView.handleEvent(new AttributionParams(null, null, message, null, null, 27));
            }
            return;
        }
        AddressSearchView addressSearchView2 = (AddressSearchView) getView();
        if (addressSearchView2 != null) {
            // AddressLoadObserver clears this when the geocoded address arrives.
            addressSearchView2.setLoading(true);
        }
        AddressRepository addressRepository = this.addressesRepository;
        // The application context for the geocoder is reached through the repository's location
        // provider.
        Context context = addressRepository.locationProvider.context.context;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(locale, "locale");
        // Reverse geocoding of latitude d and longitude d2 is wrapped in a callable, so it runs
        // only when subscribed.
        Observable geocoded = Observable.fromCallable(new GeocodeTask(context, locale, d, d2, 10));
        Intrinsics.checkNotNullExpressionValue(geocoded, "Observable.fromCallable(\u2026, longitude, maxResults))");
        // GoogleAddressMapper turns the geocoder result into the AddressEntity that
        // AddressLoadObserver expects. The work runs on the io scheduler and results are delivered
        // on the main thread.
        Observable addresses = geocoded.map(new GoogleAddressMapper(addressRepository)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(addresses, "locationProvider.getReve\u2026dSchedulers.mainThread())");
        BaseView baseView = getView();
        Intrinsics.checkNotNull(baseView);
        addresses.subscribe(new AddressLoadObserver(this, baseView));
    }

    public final void searchPlaces(String str) {
        Intrinsics.checkNotNullParameter(str, "query");
        if (!this.networkManager.isConnected()) {
            AddressSearchView addressSearchView = (AddressSearchView) getView();
            if (addressSearchView != null) {
                Integer message = R.string.network_error;
                addressSearchView.handleEvent(new AttributionParams(null, null, message, null, null, 27));
            }
            return;
        }
        // Autocomplete is filtered with the "US" country code.
        AutocompleteFilter autocompleteFilter = new AutocompleteFilter("US", null, 2);
        // searchBounds is null here if no location has arrived yet.
        Observable<List<PlaceSuggestionEntity>> searchPlaces = this.addressesRepository.searchPlaces(str, this.searchBounds, autocompleteFilter);
        BaseView baseView = getView();
        Intrinsics.checkNotNull(baseView);
        searchPlaces.subscribe(new PlaceSuggestionsObserver(this, baseView));
    }

    /**
     * Saves the selected address with the apartment typed on the screen; AddressSaveObserver then
     * lists it first and makes it current.
     */
    public final void onAddAddressClicked(String apt) {
        AddressEntity address = this.selectedAddress;
        // With nothing selected, the click does nothing, not even showing progress.
        if (address == null) {
            return;
        }
        // The apartment is written into the selected entity itself, so the selection keeps it even
        // if the save fails.
        address.apartment = apt;
        BaseView baseView = getView();
        Intrinsics.checkNotNull(baseView);
        // AddressSaveObserver hides this again on success.
        baseView.setProgressVisible(true);
        this.addressesRepository.saveAddress(address).subscribe(new AddressSaveObserver(this, baseView));
    }

    /**
     * Calls the function with userId and the selected address in its formatAddress(true) form. If
     * either is null it does nothing, so for example a save that finishes before the profile has
     * loaded produces no analytics event.
     */
    public final void withUserAndAddress(Function2<? super Long, ? super String, Unit> function2) {
        Long l = this.userId;
        if (l != null && this.selectedAddress != null) {
            Intrinsics.checkNotNull(l);
            AddressEntity addressEntity = this.selectedAddress;
            Intrinsics.checkNotNull(addressEntity);
            function2.invoke(l, addressEntity.formatAddress(true));
        }
    }
}
