/*
 * Adapts AddressRepository's paged address stream to the PageRequester contract. load subscribes
 * to the repository for the requested page and routes the page or the error into the
 * ResultCallback through PageSuccessConsumer and PageErrorConsumer. cancel disposes that
 * subscription.
 */
package app.addresses.paging;

import android.os.Bundle;

import app.account.callbacks.ResultCallback;
import app.account.flow.AddressRepository;

import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.PageCollectionEntity;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class AddressPager implements PageRequester<PageCollectionEntity<AddressEntity>> {

    public final AddressRepository addressesRepository;
    /**
     * Subscription of the latest load; null before any load and after cancel.
     */
    public Disposable disposable;

    public AddressPager(AddressRepository addressesRepository) {
        Intrinsics.checkNotNullParameter(addressesRepository, "addressesRepository");
        this.addressesRepository = addressesRepository;
    }

    @Override
    public void load(int pageIndex, Bundle params, ResultCallback<PageCollectionEntity<AddressEntity>> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        disposable = addressesRepository.getAddresses(pageIndex).subscribe(new PageSuccessConsumer(callback), new PageErrorConsumer(callback));
    }

    @Override
    public void cancel() {
        // Read into a local once, so the null check and the dispose act on the same reference.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.disposable = null;
    }

}
