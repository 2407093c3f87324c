/*
 * No-argument action that saves an address as the current one, first stamping it with the
 * presenter's addressExtra; it fits the onConfirmed callback of changeDeliveryZone.
 */
package app.address.addnew;

import com.main.gopuff.data.entity.AddressEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateCurrentAddressAction extends Lambda<Unit> implements Function0<Unit> {
  public final AddressEntity entity;
  public final AddressPresenter owner;

  public UpdateCurrentAddressAction(AddressEntity addressEntity, AddressPresenter addressPresenter) {
    super(0);
    this.entity = addressEntity;
    this.owner = addressPresenter;
  }

  @Override
  public final Unit invoke() {
    // The reason is set before updateAddress so that the saved address carries it.
    this.entity.reason = this.owner.addressExtra;
    this.owner.addressManager.updateAddress(this.entity);
    return Unit.INSTANCE;
  }
}
