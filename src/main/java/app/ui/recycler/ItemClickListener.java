/*
 * Callback that receives the data object of a clicked row.
 */
package app.ui.recycler;

public interface ItemClickListener<T> {
    void onItemClick(T item);
}
