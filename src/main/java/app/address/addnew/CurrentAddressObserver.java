/*
 * Observable delegate behind CurrentAddressAdapter.currentAddress: after each set, a changed
 * non-null address is moved into place in the owner's list.
 */
package app.address.addnew;

import com.main.gopuff.data.entity.AddressEntity;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;

public final class CurrentAddressObserver extends ObservableProperty<Object> {
  public final CurrentAddressAdapter owner;

  public CurrentAddressObserver(Object initialValue, Object defaultValue, CurrentAddressAdapter currentAddressAdapter) {
    // Starts at null, whatever the first two arguments are.
    super(null);
    this.owner = currentAddressAdapter;
  }

  @Override
  public void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
    Intrinsics.checkNotNullParameter(property, "property");
    // areEqual is a null-safe equals, so setting an equal address does no list work, and setting
    // null leaves the list unchanged.
    if (!Intrinsics.areEqual((AddressEntity) oldValue, (AddressEntity) newValue)) {
      AddressEntity entity = (AddressEntity) newValue;
      if (entity != null) {
        this.owner.replaceCurrentAddress(entity);
      }
    }
  }
}
