/*
 * Runs after the user confirms removing an address from the list. If the list holds exactly one
 * address, the removal is refused: the view gets showDeleteError for the item and a dialog saying
 * one address must remain. Otherwise the address becomes the presenter's pending address. Online,
 * progress is shown and a delete by id runs on the io scheduler, finishing on the main thread in
 * the presenter's DeleteAddressSubscriber. Offline, the view gets showDeleteError and a
 * connection-problem title.
 */
package app.address.addnew;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.AddressEntity;

import app.account.flow.AddressRepository;
import app.mvp.BaseView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class RemoveAddressAction extends Lambda<Unit> implements Function1<AddressEntity, Unit> {
    public final RemoveAddressClickListener host;

    public RemoveAddressAction(RemoveAddressClickListener removeAddressClickListener) {
        super(1);
        this.host = removeAddressClickListener;
    }

    @Override
    public Unit invoke(AddressEntity addressEntity) {
        Intrinsics.checkNotNullParameter(addressEntity, "it");
        AddressPresenter presenter = this.host.fragment.getPresenter();
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(addressEntity, "removingAddress");
        // The last remaining address can't be removed
        if (presenter.paginatedDataSource.items.size() == 1) {
            // Only a count of exactly one is refused, read from the paginated list as loaded; any
            // other count goes on to the delete path.
            AddressView view = presenter.addressView;
            if (view != null) {
                view.showDeleteError(addressEntity);
                // Title and message come from string resources through the view's context.
                String string = view.getViewContext().getString(R.string.label_address_removing);
                Intrinsics.checkNotNullExpressionValue(string, "this.viewContext.getStri\u2026g.label_address_removing)");
                String string1 = view.getViewContext().getString(R.string.error_one_address_in_list);
                Intrinsics.checkNotNullExpressionValue(string1, "this.viewContext.getStri\u2026rror_one_address_in_list)");
                view.showDialog(string, string1);
            }
        } else {
            // The delete below reads the address back from pendingAddress rather than from the
            // argument.
            presenter.pendingAddress = addressEntity;
            if (presenter.networkManager.isConnected()) {
                BaseView baseView = presenter.addressView;
                if (baseView != null) {
                    baseView.setProgressVisible(true);
                }
                AddressEntity pendingAddress = presenter.pendingAddress;
                // pendingAddress was set just above from a null-checked argument, so this check
                // passes here.
                if (pendingAddress != null) {
                    AddressRepository addressRepository = presenter.addressesRepository;
                    long id = pendingAddress.id;
                    // The request sends only the id; the subscriber gets the view and the entity
                    // along with the completion.
                    io.reactivex.Completable completable = addressRepository.addressesService.deleteAddress(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    Intrinsics.checkNotNullExpressionValue(completable, "addressesService.deleteA\u2026dSchedulers.mainThread())");
                    AddressView listView = presenter.addressView;
                    // With no attached view, the progress call was skipped, and this check throws
                    // before the request is subscribed.
                    Intrinsics.checkNotNull(listView);
                    completable.subscribe(presenter.new DeleteAddressSubscriber(listView, pendingAddress));
                }
            } else {
                // Offline, the address stays as pendingAddress but no request is made.
                AddressView view = presenter.addressView;
                if (view != null) {
                    view.showDeleteError(addressEntity);
                    String string = view.getViewContext().getString(R.string.error_message_connection_problem);
                    Intrinsics.checkNotNullExpressionValue(string, "this.viewContext.getStri\u2026ssage_connection_problem)");
                    view.showTitle(string);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
