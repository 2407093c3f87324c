/*
 * Passes the autocomplete suggestions from AddressSearchPresenter.searchPlaces straight to the
 * view's suggestion list. An empty list goes through unchanged, and the update is skipped when no
 * view is attached.
 */
package app.address.addnew;

import java.util.List;

import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceSuggestionsObserver extends BasePresenter.ViewObserver {
    public final AddressSearchPresenter presenter;

    public PlaceSuggestionsObserver(AddressSearchPresenter addressSearchPresenter, BaseView baseView) {
        addressSearchPresenter.super(baseView);
        this.presenter = addressSearchPresenter;
    }

    @Override
    public void onNext(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "placeSuggestionList");
        AddressSearchView addressSearchView = (AddressSearchView) this.presenter.getView();
        if (addressSearchView != null) {
            addressSearchView.showSuggestions(list);
        }
    }
}
