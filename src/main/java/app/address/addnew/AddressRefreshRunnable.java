/*
 * Shows a given address as current on the presenter's view; the view is read only when run, so a
 * null view is skipped.
 */
package app.address.addnew;

import com.main.gopuff.data.entity.AddressEntity;

public final class AddressRefreshRunnable implements Runnable {
  public final AddressEntity entity;
  public final AddressPresenter owner;

  public AddressRefreshRunnable(AddressEntity addressEntity, AddressPresenter addressPresenter) {
    this.entity = addressEntity;
    this.owner = addressPresenter;
  }

  @Override
  public final void run() {
    AddressView addressView = this.owner.addressView;
    if (addressView != null) {
      addressView.showCurrentAddress(this.entity);
    }
  }
}
