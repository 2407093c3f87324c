/*
 * Presents a paged list of addresses and finishes address deletions. changeDeliveryZone holds a
 * follow-up action until the view confirms it, but only when the new address moves out of the
 * delivery zone. On completion, DeleteAddressSubscriber drops pendingAddress from the loader's
 * items. If the deleted address was current, it picks the first remaining item as the new current
 * address and routes that switch through changeDeliveryZone. Every use of the view in this class
 * checks it for null first.
 */
package app.address.addnew;

import app.account.flow.AddressRepository;
import app.account.support.AddressPreferences;
import app.account.support.MixUserSync;
import app.addresses.paging.PageCollectionLoader;
import app.auth.prefs.NetworkManager;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;
import app.mvp.base.PaginatedPresenter;
import com.main.gopuff.data.entity.AddressEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class AddressPresenter extends PaginatedPresenter<AddressEntity> {

  /**
   * May be null; a zone confirmation that arrives with no view is dropped rather than run.
   */
  public AddressView addressView;

  public final AddressRepository addressesRepository;
  public final PageCollectionLoader<AddressEntity> paginatedDataSource;
  public final AddressPreferences addressManager;
  public final NetworkManager networkManager;

  public final MixUserSync webCartManager;

  /**
   * Set by AddressEventConsumer when an address event arrives while the view is not resumed, and
   * cleared when one arrives while it is.
   */
  public boolean hasPendingUpdate;
  /**
   * Read by AddressEventConsumer to choose between refreshing now and recording hasPendingUpdate.
   */
  public boolean isViewResumed;

  /**
   * Copied into an address's reason just before that address is saved as current.
   */
  public String addressExtra;


  /**
   * Removed from the loader's items when a delete completes and passed to showDeleteError when one
   * fails; null skips both.
   */
  public AddressEntity pendingAddress;

  public AddressPresenter(AddressRepository addressesRepository,
      PageCollectionLoader<AddressEntity> paginatedDataSource, AddressPreferences addressManager,
      NetworkManager networkManager, MixUserSync webCartManager) {
    super(paginatedDataSource, networkManager);
    Intrinsics.checkNotNullParameter(addressesRepository, "addressesRepository");
    Intrinsics.checkNotNullParameter(paginatedDataSource, "paginatedDataSource");
    Intrinsics.checkNotNullParameter(addressManager, "addressManager");
    Intrinsics.checkNotNullParameter(networkManager, "networkManager");
    Intrinsics.checkNotNullParameter(webCartManager, "webCartManager");
    this.addressesRepository = addressesRepository;
    this.paginatedDataSource = paginatedDataSource;
    this.addressManager = addressManager;
    this.networkManager = networkManager;
    this.webCartManager = webCartManager;
  }

  // Asks the view to confirm when the zone flag differs and is set on the new address;
  // otherwise runs the action directly.
  public final void changeDeliveryZone(AddressEntity oldAddress, AddressEntity newAddress, Function0<Unit> onConfirmed) {
    boolean shouldConfirm = true;
    // Confirmation is needed only when both addresses and the new zone exist, the new address is
    // out of zone, and the old zone is missing or has the other flag. Example: old isOutOfZone
    // false and new true asks the view; both true, or new false, runs the action at once.
    if (oldAddress == null || newAddress == null || newAddress.deliveryZone == null || ((oldAddress.deliveryZone != null && newAddress.deliveryZone.isOutOfZone == oldAddress.deliveryZone.isOutOfZone) || !newAddress.deliveryZone.isOutOfZone)) {
      shouldConfirm = false;
    }
    if (shouldConfirm) {
      // With no view attached the confirmation cannot be shown, so onConfirmed is not run at all.
      AddressView addressView = this.addressView;
      if (addressView != null) {
        Intrinsics.checkNotNull(newAddress.deliveryZone);
        String messageId = newAddress.deliveryZone.message.id;
        Intrinsics.checkNotNull(newAddress.deliveryZone);
        addressView.confirmZoneChange(messageId, newAddress.deliveryZone.message.name, onConfirmed);
        return;
      }
      return;
    }
    onConfirmed.invoke();
  }

  public final class DeleteAddressSubscriber extends BasePresenter.CompletableViewObserver {

    public final AddressEntity addressForDeleting;

    public DeleteAddressSubscriber(BaseView view, AddressEntity addressForDeleting) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(addressForDeleting, "addressForDeleting");
      this.addressForDeleting = addressForDeleting;
    }

    @Override
    public void onComplete() {
      BaseView view = AddressPresenter.this.addressView;
      if (view != null) {
        view.setProgressVisible(false);
      }
      AddressEntity pendingAddress = AddressPresenter.this.pendingAddress;
      if (pendingAddress != null) {
        PageCollectionLoader<AddressEntity> paginatedDataSource = AddressPresenter.this.paginatedDataSource;
        // Removal happens under the loader's lock and before the replacement is picked, so the
        // entry is already gone from items when index 0 is read.
        synchronized (paginatedDataSource.lock) {
          paginatedDataSource.items.remove(pendingAddress);
        }
      }
      // Held in a Ref.ObjectRef so the local SelectNewCurrentAddress class can read the chosen
      // address later, when the action runs.
      final Ref.ObjectRef<AddressEntity> newCurrentAddress = new Ref.ObjectRef<>();
      AddressEntity currentAddress = AddressPresenter.this.addressManager.getCurrentAddress();
      newCurrentAddress.element = currentAddress;
      // Only a deleted current address, matched by id, triggers a switch; an empty list leaves the
      // stored current address unchanged.
      if (currentAddress != null && currentAddress.id == this.addressForDeleting.id && !AddressPresenter.this.paginatedDataSource.items.isEmpty()) {
        newCurrentAddress.element = AddressPresenter.this.paginatedDataSource.items.get(0);
        final class SelectNewCurrentAddress extends Lambda<Unit> implements Function0<Unit> {
          SelectNewCurrentAddress() {
            super(0);
          }

          @Override
          public Unit invoke() {
            AddressEntity address = newCurrentAddress.element;
            // Same steps as UpdateCurrentAddressAction: tag the address with addressExtra, then
            // save it as current.
            address.reason = AddressPresenter.this.addressExtra;
            AddressPresenter.this.addressManager.updateAddress(address);
            return Unit.INSTANCE;
          }
        }
        // The deleted address is the old side of the zone check, so moving from an in-zone address
        // to an out-of-zone one asks the view first.
        AddressPresenter.this.changeDeliveryZone(this.addressForDeleting, newCurrentAddress.element, new SelectNewCurrentAddress());
      }
      AddressView addressView = AddressPresenter.this.addressView;
      if (addressView != null) {
        addressView.onAddressDeleted(this.addressForDeleting);
      }
    }

    @Override
    public void onError(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "error");
      // The base observer handles the error first; the address-specific message follows only if
      // pendingAddress and the view are both set.
      super.onError(error);
      AddressEntity pendingAddress = AddressPresenter.this.pendingAddress;
      if (pendingAddress != null) {
        AddressView addressView = AddressPresenter.this.addressView;
        if (addressView != null) {
          addressView.showDeleteError(pendingAddress);
        }
      }
    }
  }
}
