package app.data.mapping;

import android.location.Address;
import android.text.TextUtils;

import com.main.gopuff.data.entity.AddressEntity;

/**
 * Maps an Android Address to an AddressEntity, copying the first address line, coordinates, postal
 * code, state and street.
 */
public final class AddressMapper {
    public final AddressEntity toAddressEntity(Address googleMapsAddress) {
        // All constructor arguments take their defaults (mask 2047)
        AddressEntity entity = new AddressEntity();
        entity.address = googleMapsAddress.getAddressLine(0);
        entity.latitude = googleMapsAddress.getLatitude();
        entity.longitude = googleMapsAddress.getLongitude();
        entity.zip = googleMapsAddress.getPostalCode();
        entity.state = googleMapsAddress.getAdminArea();
        entity.route = googleMapsAddress.getThoroughfare();
        // Example: a feature name of "221" becomes the street number, while a place name such as
        // "Main Plaza" leaves it null.
        String featureName = googleMapsAddress.getFeatureName();
        // The feature name is only used as street number when it is numeric
        entity.streetNumber = featureName != null && TextUtils.isDigitsOnly(featureName)
            ? googleMapsAddress.getFeatureName()
            : null;
        return entity;
    }
}
