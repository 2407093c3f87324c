/*
 * List item marker that reports view type 4 to the list adapter.
 */
package app.address.addnew;

import app.list.adapter.ListItem;

public final class AddressViewType implements ListItem {
    @Override
    public int getViewType() {
        return 4;
    }
}
