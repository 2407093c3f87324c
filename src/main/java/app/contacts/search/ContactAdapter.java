/*
 * SimpleAdapter for contact rows that collapses any bound TextView whose text is null or empty, so
 * blank fields take no space in the row.
 */
package app.contacts.search;

import android.content.Context;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ContactAdapter extends SimpleAdapter {

    public ContactAdapter(Context context, List<? extends Map<String, ?>> data, int layoutId, String[] from, int[] to) {
        super(context, data, layoutId, from, to);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
    }

    public void setViewText(TextView v, String text) {
        boolean z = true;
        // SimpleAdapter sets the text first, and only visibility is decided here: View.VISIBLE (0)
        // for non-empty text, View.GONE (8) otherwise.
        super.setViewText(v, text);
        if (v != null) {
            if (text == null) {
                z = false;
            } else if (text.length() <= 0) {
                z = false;
            }
            v.setVisibility(z ? 0 : 8);
        }
    }
}
