/*
 * Handles a tap on an autocomplete suggestion. It puts the suggestion's full text into the first
 * field, marks the map as not ready and posts a CustomerIdEvent when the user id is known. Online,
 * it shows progress and fetches the place's full address by place id for AddressSelectedObserver.
 * Offline, the view gets a network-error event instead. Either way, focus then returns to the
 * address field.
 */
package app.address.addnew;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.AddressEntity;

import app.analytics.event.CustomerIdEvent;
import app.logging.PlaceSuggestionEntity;
import app.mvp.BaseView;
import app.attribution2.AttributionParams;
import app.ui.binding.MapScreenBinding;
import app.ui.recycler.ItemClickListener;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PlaceSuggestionClickListener implements ItemClickListener {
    public final AddNewAddressFragment fragment;

    public PlaceSuggestionClickListener(AddNewAddressFragment addNewAddressFragment) {
        this.fragment = addNewAddressFragment;
    }

    @Override
    public void onItemClick(Object obj) {
        PlaceSuggestionEntity placeSuggestionEntity = (PlaceSuggestionEntity) obj;
        Intrinsics.checkNotNullParameter(placeSuggestionEntity, "item");
        AddNewAddressFragment fragment = this.fragment;
        MapScreenBinding binding = fragment.getBinding();
        if (binding != null) {
            binding.firstField.setText(placeSuggestionEntity.fullText);
        }
        AddNewAddressFragment fragment2 = this.fragment;
        // Reset on every pick, whether or not the fetch below runs.
        fragment2.mapReady = false;
        AddressSearchPresenter presenter = fragment2.getPresenter();
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(placeSuggestionEntity, "placeSuggestion");
        Long userId = presenter.userId;
        // Skipped while the profile has not loaded yet; the rest of the flow does not depend on
        // it.
        if (userId != null) {
            long longValue = userId.longValue();
            presenter.applicationEventManager.eventBus.post(new CustomerIdEvent(longValue));
        }
        if (!presenter.networkManager.isConnected()) {
            AddressSearchView addressSearchView = (AddressSearchView) presenter.getView();
            if (addressSearchView != null) {
                Integer message = R.string.network_error;
                addressSearchView.handleEvent(new AttributionParams(null, null, message, null, null, 27));
            }
        } else {
            AddressSearchView addressSearchView = (AddressSearchView) presenter.getView();
            if (addressSearchView != null) {
                // AddressSelectedObserver hides this again when the address arrives.
                addressSearchView.setProgressVisible(true);
            }
            // The suggestion's place id keys the lookup of the full address.
            Observable<AddressEntity> observable = presenter.addressesRepository.getPlaceAddress(placeSuggestionEntity.placeId);
            BaseView baseView = presenter.getView();
            Intrinsics.checkNotNull(baseView);
            observable.subscribe(new AddressSelectedObserver(presenter, baseView));
        }
        // Runs after both the online and the offline branch.
        AddNewAddressFragment.focusAddressField(this.fragment);
    }
}
