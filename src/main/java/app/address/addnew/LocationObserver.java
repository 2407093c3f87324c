/*
 * Handles the device location found by AddressSearchPresenter.requestLocationUpdates. A location
 * sets the autocomplete bounds around it, starts reverse geocoding of the same point and centers
 * the view on it. A ResolvableApiException goes to the view so location settings can be resolved
 * there. Any other error gets the base observer's handling.
 */
package app.address.addnew;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.RectangularBounds;

import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LocationObserver extends BasePresenter.ViewObserver {
    public final AddressSearchPresenter presenter;

    public LocationObserver(AddressSearchPresenter addressSearchPresenter, BaseView baseView) {
        addressSearchPresenter.super(baseView);
        this.presenter = addressSearchPresenter;
    }

    @Override
    public void onNext(Object obj) {
        Location location = (Location) obj;
        Intrinsics.checkNotNullParameter(location, "location");
        AddressSearchPresenter addressSearchPresenter = this.presenter;
        Objects.requireNonNull(addressSearchPresenter);
        // The box reaches 0.2 degrees in each direction. A fix at 40.0, -75.0 gives corners 39.8,
        // -75.2 and 40.2, -74.8, which then bias searchPlaces.
        double d = 0.2;
        addressSearchPresenter.searchBounds = RectangularBounds.newInstance(new LatLng(location.getLatitude() - d, location.getLongitude() - d), new LatLng(location.getLatitude() + d, location.getLongitude() + d));
        // Geocoding starts before the map moves, and its result arrives later through
        // AddressLoadObserver.
        this.presenter.searchNearby(location.getLatitude(), location.getLongitude());
        AddressSearchView addressSearchView = (AddressSearchView) this.presenter.getView();
        if (addressSearchView != null) {
            addressSearchView.showLocation(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        if (th instanceof ResolvableApiException) {
            AddressSearchView addressSearchView = (AddressSearchView) this.presenter.getView();
            if (addressSearchView != null) {
                addressSearchView.showLocationError((ResolvableApiException) th);
            }
        } else {
            super.onError(th);
        }
    }
}
