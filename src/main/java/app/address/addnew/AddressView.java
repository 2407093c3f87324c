/*
 * View contract for the address list: showing addresses, asking to confirm a delivery zone change
 * with a callback, and reporting deletion results.
 */
package app.address.addnew;

import app.mvp.ItemListView;
import com.main.gopuff.data.entity.AddressEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AddressView extends ItemListView<AddressEntity> {

  void showAddress(AddressEntity address);

  void confirmZoneChange(String messageId, String messageName, Function0<Unit> onConfirmed);

  void showCurrentAddress(AddressEntity address);

  void onAddressDeleted(AddressEntity address);

  void showDeleteError(AddressEntity address);
}
