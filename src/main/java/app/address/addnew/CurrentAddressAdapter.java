/*
 * List adapter that keeps one current address pinned near the top of its items. Setting
 * currentAddress goes through CurrentAddressObserver, which moves the address into place whenever
 * the value changes. addItems pins the address again after each batch is added.
 */
package app.address.addnew;

import app.list.adapter.ItemAdapter;
import app.list.adapter.ListItem;
import com.main.gopuff.data.entity.AddressEntity;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;

public final class CurrentAddressAdapter extends ItemAdapter {

  public CurrentAddressAdapter() {}


  /**
   * Created with this adapter as its owner, so afterChange can call replaceCurrentAddress.
   */
  public final ReadWriteProperty currentAddressDelegate$delegate =
      new CurrentAddressObserver(null, null, this);

  /**
   * Property metadata passed to the delegate's getValue and setValue; entry 0 stands for
   * currentAddress.
   */
  public static final KProperty[] PROPERTIES = {
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(CurrentAddressAdapter.class, "currentAddress",
          "getCurrentAddress()Lcom/main/gopuff/data/entity/AddressEntity;", 0))
  };

  @Override
  public final void addItems(List<? extends ListItem> list) {
    Intrinsics.checkNotNullParameter(list, "items");
    super.addItems(list);
    AddressEntity addressEntity =
        (AddressEntity) currentAddressDelegate$delegate.getValue(this, PROPERTIES[0]);
    if (addressEntity != null) {
      replaceCurrentAddress(addressEntity);
    }
  }

  public final AddressEntity getCurrentAddress() {
    return (AddressEntity) currentAddressDelegate$delegate.getValue(this, PROPERTIES[0]);
  }

  public final void setCurrentAddress(AddressEntity currentAddress) {
    currentAddressDelegate$delegate.setValue(this, PROPERTIES[0], currentAddress);
  }

  public final void replaceCurrentAddress(AddressEntity entity) {
    // Removes every entry equal to entity, so the address appears once after the insert. Example:
    // [button, A, B, C] with B becomes [button, B, A, C].
    dataItems.removeAll(CollectionsKt.listOf(entity));
    // Put the current address right after the leading add button, or first when the list starts
    // with an address (view type 3).
    dataItems.add(getItemViewType(0) != 3 ? 1 : 0, entity);
    notifyDataSetChanged();
  }
}
