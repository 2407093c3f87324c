/*
 * List item marker reporting view type 4, like AddressViewType.
 */
package app.address.addnew;

import app.list.adapter.ListItem;

public final class PlaceViewType implements ListItem {
    @Override
    public int getViewType() {
        return 4;
    }
}
