/*
 * List item marker that reports view type 5 to the list adapter.
 */
package app.address.addnew;

import app.list.adapter.ListItem;

public final class FooterViewType implements ListItem {
    @Override
    public int getViewType() {
        return 5;
    }
}
