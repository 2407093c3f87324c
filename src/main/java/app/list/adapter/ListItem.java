/*
 * Row contract: ItemAdapter uses getViewType to pick the row's delegate.
 */
package app.list.adapter;

public interface ListItem {
    int getViewType();
}
