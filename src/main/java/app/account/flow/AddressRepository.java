/*
 * Gathers the address operations behind one object: paging the user's saved addresses, creating
 * and fetching them through the addresses service, and turning Places autocomplete into
 * suggestions and a picked place into an AddressEntity. Every returned stream subscribes on the io
 * scheduler and delivers on the Android main thread. searchPlaces and getPlaceAddress share the
 * sessionToken field: searches reuse one token until a place is fetched, which clears it so the
 * next search starts a fresh session.
 */
package app.account.flow;

import android.location.Address;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.PageCollectionEntity;
import com.main.gopuff.data.entity.UserProfileEntity;
import com.main.gopuff.data.source.api.AddressesService;

import app.account.support.SessionManager;
import app.data.mapping.AddressMapper;
import app.geocoding.GeocodingCallable;
import app.logging.PlaceSuggestionEntity;
import app.places.AutocompleteFilter;
import app.places.LocationProvider;
import app.places.location.TaskObservable;
import app.storage.prefs.PrefManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public final class AddressRepository {

    /**
     * Null until the first search; set by searchPlaces and reset by getPlaceAddress.
     */
    public AutocompleteSessionToken sessionToken;
    public final SessionManager sessionManager;
    public final AddressMapper addressParser;
    public final LocationProvider locationProvider;
    public final AddressesService addressesService;
    public final PrefManager prefs;

    public AddressRepository(SessionManager mSessionManager, AddressMapper googleApiAddressParser,
            LocationProvider locationProvider, AddressesService addressesService, PrefManager prefManager) {
        this.sessionManager = mSessionManager;
        this.addressParser = googleApiAddressParser;
        this.locationProvider = locationProvider;
        this.addressesService = addressesService;
        this.prefs = prefManager;
    }

    public final Single<PageCollectionEntity<AddressEntity>> getAddresses(int page) {
        // Without a session, no request is made and an empty page is returned at once.
        if (sessionManager.hasSession()) {
            return addressesService.getAddresses(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        } else {
            return Single.just(new PageCollectionEntity<AddressEntity>());
        }
    }

    public final Single<AddressEntity> saveAddress(AddressEntity address) {
        // The local profile count changes only after the server confirms the new address.
        return addressesService.createAddress(address)
            .doOnSuccess(created -> {
                // Increment the stored profile's address count
                UserProfileEntity profile = prefs.get("user_profile", UserProfileEntity.class);
                // When no profile is stored under "user_profile", the count update is skipped.
                if (profile != null) {
                    profile.addressCount++;
                    prefs.put("user_profile", profile);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public final Single<AddressEntity> getAddressById(long id) {
        return addressesService.getAddressById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<AddressEntity> getPlaceAddress(String placeId) {

        // A selected place ends the autocomplete session
        sessionToken = null;

        // Only the ID and ADDRESS fields are requested; the entity's details come from passing the
        // address text to GeocodingCallable.
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId,
                Arrays.asList(Place.Field.ID, Place.Field.ADDRESS)).build();
        Task<FetchPlaceResponse> task = locationProvider.placesClient.fetchPlace(request);

        // TaskObservable turns the Places Task into the stream; the address is then geocoded and
        // GoogleAddressMapper maps the first match.
        return Observable.create(new TaskObservable<>(task))
            .map(FetchPlaceResponse::getPlace)
            .flatMap(place -> {
                String address = place.getAddress();
                if (address != null) {
                    GeocodingCallable geocoding = new GeocodingCallable(locationProvider.context, address, 10, null, null);
                    return Single.fromCallable(geocoding).toObservable();
                } else {
                    // A place with no address ends the stream with an error rather than emitting
                    // an empty item.
                    return Observable.<List<Address>>error(new IllegalArgumentException("address string is empty"));
                }
            })
            .map(new GoogleAddressMapper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<List<PlaceSuggestionEntity>> searchPlaces(
        String query,
        RectangularBounds searchArea,
        AutocompleteFilter filter
    ) {

        // Example: typing "ma" then "mai" sends both requests with the same token; after
        // getPlaceAddress, the next query gets a new one.
        AutocompleteSessionToken token = sessionToken;
        if (token == null) {
            token = AutocompleteSessionToken.newInstance();
            sessionToken = token;
        }

        // The search area biases the results toward it; the country and type filter come from the
        // caller's AutocompleteFilter.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
            .setLocationBias(searchArea)
            .setCountry(filter.country)
            .setTypeFilter(filter.typeFilter)
            .setQuery(query)
            .setSessionToken(token)
            .build();
        Task<FindAutocompletePredictionsResponse> task = locationProvider.placesClient.findAutocompletePredictions(request);

        return Observable.create(new TaskObservable<>(task))
            .map(FindAutocompletePredictionsResponse::getAutocompletePredictions)
            .map(PredictionMapper.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
