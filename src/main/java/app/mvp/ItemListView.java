/*
 * View contract for screens that show a list of T with refresh, empty-state and hide controls.
 */
package app.mvp;

import java.util.List;

public interface  ItemListView<T> extends BaseView {

    void setEmptyVisible(boolean visible);

    void setRefreshing(boolean refreshing);

    void showEmptyState();

    void showItems(List<? extends T> items);

    void hideItems();
}
