// Small working replacement for the Google Places SDK's client: autocomplete and place details are
// looked up with Android's Geocoder on a background thread. A place id is the address line the
// geocoder gave for it.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PlacesClient {
    private static final int MAX_PREDICTIONS = 5;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            // The country is checked only after the geocoder has returned at most five addresses,
            // so a country can leave fewer predictions, or none, where the Places SDK restricts by
            // country before choosing its results.
            for (Address address : geocode(request.getQuery(), MAX_PREDICTIONS, request.getLocationBias())) {
                String country = request.getCountry();
                String line = address.getAddressLine(0);
                if (line != null && (country == null || country.equalsIgnoreCase(address.getCountryCode()))) {
                    predictions.add(new AutocompletePrediction(line));
                }
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            List<Address> found = geocode(request.getPlaceId(), 1, null);
            if (found.isEmpty()) {
                // The task fails with an IOException here, unlike the Places SDK, whose failed
                // requests give an ApiException.
                throw new IOException("No place with id " + request.getPlaceId());
            }
            String address = request.getPlaceFields().contains(Place.Field.ADDRESS) ? found.get(0).getAddressLine(0) : null;
            return new FetchPlaceResponse(new Place(address));
        });
    }

    private List<Address> geocode(String text, int maxResults, RectangularBounds bounds) throws IOException {
        Geocoder geocoder = new Geocoder(context);
        List<Address> found;
        if (bounds != null) {
            LatLng sw = bounds.getSouthwest();
            LatLng ne = bounds.getNortheast();
            found = geocoder.getFromLocationName(text, maxResults, sw.latitude, sw.longitude, ne.latitude, ne.longitude);
        } else {
            found = geocoder.getFromLocationName(text, maxResults);
        }
        return found != null ? found : new ArrayList<>();
    }
}
