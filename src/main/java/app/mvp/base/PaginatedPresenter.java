/*
 * Presenter for a paged list. A PageCollectionLoader fetches pages and reports to dataCallback,
 * which forwards the results, the loading state and any failure to the optional ItemListView.
 * Failures go through a private ErrorHandler: an IOException shows a connection-problem title, and
 * anything else shows the view's empty state. The connection state starts IDLE, becomes ERROR or
 * DISCONNECTED on the first failure, and returns to IDLE after a successful load. The callbacks
 * use paginatedView without a null check, so a view has to be set before the loader reports.
 */
package app.mvp.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.auth.prefs.NetworkManager;
import app.addresses.paging.PageCollectionLoader;
import app.addresses.paging.PageListener;
import app.mvp.BaseView;
import app.mvp.ItemListView;

import com.main.gopuff.R;

import com.workable.errorhandler.Action;
import com.workable.errorhandler.ErrorHandler;

import java.io.IOException;
import java.util.List;

public class PaginatedPresenter<T> extends BasePresenter {
    public final PageCollectionLoader<T> dataSource;
    @Nullable
    public ItemListView<T> paginatedView;
    public final NetworkManager networkManager;
    public final Bundle viewState = new Bundle();
    public final ErrorHandler errorHandler;

    /**
     * Bridges loader events to the view and keeps the connection state that the scroll listener
     * reads before requesting more pages.
     */
    public final PageListener<List<T>> dataCallback = new PageListener<List<T>>() {
        @Override
        public void onLoaded(List<T> data) {
            paginatedView.showItems(data);
            paginatedView.setRefreshing(false);
            paginatedView.setEmptyVisible(false);
            // A successful page clears any earlier ERROR or DISCONNECTED state, which lets paging
            // resume.
            setConnectionState(ConnectionState.IDLE);
        }

        @Override
        public void onLoading() {
            paginatedView.hideItems();
        }

        @Override
        public void onError(@NonNull Throwable errors) {
            paginatedView.setRefreshing(false);
            paginatedView.setEmptyVisible(false);
            // Only the first failure after IDLE is classified and reported; while the state is
            // already ERROR or DISCONNECTED, later failures just stop the refresh indicator, so
            // repeated errors show no repeated messages.
            if (getConnectionState() == ConnectionState.IDLE) {
                // A failure while the device is online becomes ERROR, and one while offline
                // becomes DISCONNECTED; only DISCONNECTED is lifted again when the network
                // returns.
                setConnectionState(networkManager.isConnected() ? ConnectionState.ERROR : ConnectionState.DISCONNECTED);
                errorHandler.handle(errors);
            }
        }
    };

    public PaginatedPresenter(@NonNull PageCollectionLoader<T> dataSource,
                              @NonNull NetworkManager networkManager) {
        this.dataSource = dataSource;
        this.networkManager = networkManager;

        // An isolated handler, so the actions registered below apply only to this presenter's
        // errors.
        this.errorHandler = ErrorHandler.createIsolated();
        // Index 0 handles IOException and index 1 handles every other throwable; ErrorCallback
        // picks its behaviour from this number.
        errorHandler.on(IOException.class, new ErrorCallback(0, this));
        ErrorCallback fallback = new ErrorCallback(1, this);
        errorHandler.otherwise(fallback);
        setConnectionState(ConnectionState.IDLE);
    }

    /**
     * One Action class serving both error outcomes, chosen by index. The owner must be a
     * PaginatedPresenter whose paginatedView is set, since both branches cast to it and use the
     * view.
     */
    public static final class ErrorCallback implements Action {
        public final int index;
        public final Object owner;

        public ErrorCallback(int index, Object owner) {
            this.index = index;
            this.owner = owner;
        }

        @Override
        public final void execute(@NonNull Throwable error, ErrorHandler matcher) {
            int index = this.index;
            if (index != 0) {
                if (index != 1) {
                    throw null;
                } else {
                    ((PaginatedPresenter) owner).paginatedView.showEmptyState();
                }
            } else {
                // The connection-problem text is resolved through the view's own context rather
                // than a stored one.
                BaseView target = ((PaginatedPresenter) owner).paginatedView;
                target.showTitle(((PaginatedPresenter) owner).paginatedView.getViewContext().getString(R.string.error_message_connection_problem));
            }
        }
    }

}
