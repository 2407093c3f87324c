/*
 * Requests the next page of addresses as the list nears its end. On each scroll while enabled, it
 * compares the items beyond the visible window with the first visible position plus five. It then
 * checks the address presenter's connection state and loader before calling request. It reaches
 * the presenter by casting itself to AddressListPagingListener, so any other subclass fails that
 * cast.
 */
package e.a.a.a.f.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.addnew.AddressListPagingListener;
import app.address.addnew.AddressPresenter;
import app.addresses.paging.PageCollectionLoader;
import app.mvp.ItemListView;
import app.mvp.base.BasePresenter;

import com.main.gopuff.data.entity.AddressEntity;

import org.jetbrains.annotations.NotNull;

public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public boolean enabled;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (this.enabled) {
            int visibleItemCount = recyclerView.getChildCount();
            int totalItemCount = this.layoutManager.getItemCount();
            // Example: 30 items, 10 child views, first visible position 16 gives 20 <= 21, so it
            // loads. At position 14 it gives 20 <= 19, so it does not. An empty adapter never
            // triggers a load.
            boolean loadMore = ((double)(totalItemCount - visibleItemCount)) <= ((double)this.layoutManager.findFirstVisibleItemPosition() + 5.0D) && totalItemCount > 0;
            if (loadMore) {
                // Paging state is kept by the address list's presenter
                AddressPresenter presenter = ((AddressListPagingListener) this).fragment.getPresenter();
                BasePresenter.ConnectionState state = presenter.getConnectionState();
                // ERROR stops paging from this listener. DISCONNECTED is lifted back to IDLE once
                // the network is up, so scrolling retries on its own.
                if (state != BasePresenter.ConnectionState.ERROR) {
                    if (state == BasePresenter.ConnectionState.DISCONNECTED && presenter.networkManager.isConnected()) {
                        presenter.setConnectionState(BasePresenter.ConnectionState.IDLE);
                    }
                    PageCollectionLoader<AddressEntity> dataSource = presenter.dataSource;
                    // Stops once pageIndex reaches totalCount, and while a request is in flight,
                    // so rapid scroll events do not send duplicate requests.
                    boolean hasMorePages = dataSource.pageIndex < dataSource.totalCount && !dataSource.loading;
                    if (hasMorePages && presenter.getConnectionState() == BasePresenter.ConnectionState.IDLE) {
                        dataSource.request();
                        ItemListView<AddressEntity> view = presenter.paginatedView;
                        // dataCallback turns this indicator off again when the page loads or
                        // fails.
                        view.setEmptyVisible(true);
                    }
                }
            }
        }

    }

    public InfiniteScrollListener(@NotNull LinearLayoutManager layoutManager) {
        super();
        this.layoutManager = layoutManager;
        // Paging starts enabled; clearing the flag makes onScrolled ignore all scroll events.
        this.enabled = true;
    }
}
