/*
 * Reacts to tagged events from an RxJava stream, acting only when the event's param is a
 * UserAddressParams. If the presenter's view is resumed, it clears the pending flag and posts the
 * current address for display through AddressRefreshRunnable. Otherwise it only marks the
 * presenter as having a pending update.
 */
package app.address.addnew;

import android.os.Handler;
import app.account.support.TaggedParam;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.trial.UserAddressParams;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class AddressEventConsumer<T> implements io.reactivex.functions.Consumer {
  public final AddressPresenter presenter;

  public AddressEventConsumer(AddressPresenter addressPresenter) {
    this.presenter = addressPresenter;
  }

  @Override
  public final void accept(Object obj) {
    TaggedParam taggedParam = (TaggedParam) obj;
    Intrinsics.checkNotNullExpressionValue(taggedParam, "it");
    Objects.requireNonNull(presenter);
    if (taggedParam.param instanceof UserAddressParams) {
      if (presenter.isViewResumed) {
        presenter.hasPendingUpdate = false;

        AddressEntity entity = presenter.addressManager.getCurrentAddress();
        if (entity != null) {
          // new Handler() binds to the calling thread's Looper, so accept must run on a thread
          // that has one.
          new Handler().post(new AddressRefreshRunnable(entity, presenter));
        }
      } else {
        presenter.hasPendingUpdate = true;
      }
    }
  }
}
