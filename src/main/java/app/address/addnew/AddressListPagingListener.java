/*
 * Scroll listener for the address list that hands the first layout manager to
 * InfiniteScrollListener and keeps the list fragment; only that first layout manager reaches the
 * base class.
 */
package app.address.addnew;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.main.gopuff.presentation.addresses.AddressListFragment;

import e.a.a.a.f.scroll.InfiniteScrollListener;

public final class AddressListPagingListener extends InfiniteScrollListener {
    public final AddressListFragment fragment;

    public AddressListPagingListener(LinearLayoutManager linearLayoutManager, AddressListFragment addressListFragment, LinearLayoutManager linearLayoutManager2) {
        super(linearLayoutManager);
        this.fragment = addressListFragment;
    }
}
