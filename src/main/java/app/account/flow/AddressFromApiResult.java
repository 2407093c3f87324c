/*
 * Builds an AddressEntity from the first result of a Google Maps geocoding response, as a Callable
 * so a caller can run it inside a reactive source. It copies the formatted address and
 * coordinates, then scans the address components for zip, state, street number and route. An empty
 * result list yields a blank entity rather than an error.
 */
package app.account.flow;

import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.google_maps_api.GoogleMapsAddressComponent;
import com.main.gopuff.data.entity.google_maps_api.GoogleMapsApiResult;
import com.main.gopuff.data.entity.google_maps_api.GoogleMapsGeometry;
import com.main.gopuff.data.entity.google_maps_api.GoogleMapsLocation;

import java.util.List;
import java.util.concurrent.Callable;

public final class AddressFromApiResult implements Callable<AddressEntity> {

    public final AddressRepository repository;

    public final GoogleMapsApiResult apiResult;

    public AddressFromApiResult(AddressRepository repository, GoogleMapsApiResult apiResult) {
        this.repository = repository;
        this.apiResult = apiResult;
    }

    @Override
    public AddressEntity call() {
        AddressEntity address = new AddressEntity();
        // Only the first result is read; any later results are ignored.
        if (!apiResult.results.isEmpty()) {
            address.address = apiResult.results.get(0).formattedAddress;
            List<GoogleMapsAddressComponent> components = apiResult.results.get(0).addressComponents;
            GoogleMapsGeometry geometry = apiResult.results.get(0).geometry;
            GoogleMapsLocation location;
            if (geometry != null) {
                location = geometry.location;
            } else {
                location = null;
            }
            // A missing geometry or location leaves both coordinates at 0.0 instead of failing.
            double latitude = location != null ? location.lat : 0.0;
            double longitude = location != null ? location.lng : 0.0;
            address.latitude = latitude;
            address.longitude = longitude;
            // A component may carry several types, so each check is independent; if two components
            // share a type, the later one wins.
            for (GoogleMapsAddressComponent component : components) {
                String longName = component.longName;
                String shortName = component.shortName;
                List<String> types = component.types;
                if (types.contains("postal_code")) {
                    // The zip takes the short name, while the other fields take the long name.
                    address.zip = shortName;
                }
                if (types.contains("administrative_area_level_1")) {
                    address.state = longName;
                }
                if (types.contains("street_number")) {
                    address.streetNumber = longName;
                }
                if (types.contains("route")) {
                    address.route = longName;
                }
            }
        }
        return address;
    }

}
