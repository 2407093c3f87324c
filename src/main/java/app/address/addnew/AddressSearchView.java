/*
 * Callbacks the add-address presenter and its observers use to drive the screen: loading and
 * selection state, map position, address text, suggestions, and delivery-zone or location-settings
 * errors.
 */
package app.address.addnew;

import com.main.gopuff.data.entity.delivery_zone.Message;

import app.auth.AddressView;

import java.util.List;

import app.logging.PlaceSuggestionEntity;

public interface AddressSearchView extends AddressView {

    void setLoading(boolean loading);

    void showDeliveryZone(Message message);

    void showOutOfZone();

    /**
     * Latitude comes first, then longitude, as LocationObserver and AddressSelectedObserver pass
     * them.
     */
    void showLocation(double d, double d2);

    void showLocationError(com.google.android.gms.common.api.ResolvableApiException exception);

    void showAddress(String address);

    void showSuggestions(List<PlaceSuggestionEntity> list);

    void setSelectionEnabled(boolean enabled);
}
