/*
 * RecyclerView adapter that lists test locations. onCreateViewHolder inflates each row and builds
 * its binding by hand. onBindViewHolder fills in the name and the address and marks the row as
 * selected when its delivery zone matches selectedLocation. A tap on a row goes through the view
 * holder to the click listener given here, and the items and the context come from
 * AbstractListAdapter.
 */
package e.a.a.a.n.f.testlocation;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

import app.ui.binding.TestLocationBinding;
import app.ui.recycler.AbstractListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TestLocationAdapter extends AbstractListAdapter<TestLocationViewHolder, TestLocation> {
    /**
     * Passed to every view holder this adapter creates; it is called with the row's TestLocation
     * when the row is tapped.
     */
    public final Function1<TestLocation, Unit> clickListener;
    /**
     * Null means no row is selected; rows compare against it by deliveryZoneId only, and a change
     * shows only in rows that are bound after it.
     */
    public TestLocation selectedLocation;

    public TestLocationAdapter(Context context, Function1<? super TestLocation, Unit> clickListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (Function1<TestLocation, Unit>) clickListener;
    }

    @Override
    public void onBindViewHolder(TestLocationViewHolder holder, int position) {
        TestLocationViewHolder testLocationViewHolder = (TestLocationViewHolder) holder;
        Intrinsics.checkNotNullParameter(testLocationViewHolder, "holder");
        TestLocation testLocation = this.items.get(position);
        Intrinsics.checkNotNullParameter(testLocation, "item");
        // Stored on the holder so that its click handler can report this item.
        testLocationViewHolder.data = testLocation;
        TestLocationBinding testLocationBinding = testLocationViewHolder.binding;
        TextView textView = testLocationBinding.nameTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.nameTextView");
        // For example, the name "BRC Test" with zone 192 is shown as "BRC Test (dz 192)".
        textView.setText(testLocation.name + " (dz " + testLocation.deliveryZoneId + ')');
        TextView textView2 = testLocationBinding.addressTextView;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.addressTextView");
        textView2.setText(testLocation.address);
        View view = testLocationViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        TestLocation selectedLocation = this.selectedLocation;
        // The selected state is set on every bind, to true or to false, so a recycled row never
        // keeps the state of its previous item.
        view.setSelected(selectedLocation != null && this.items.get(position).deliveryZoneId == selectedLocation.deliveryZoneId);
    }

    @Override
    public TestLocationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_test_location, viewGroup, false);
        // missingId moves forward before each lookup, so when a view is absent the exception names
        // the first id that was not found.
        int missingId = R.id.addressTextView;
        TextViewWithFont addressTextView = (TextViewWithFont) view.findViewById(R.id.addressTextView);
        if (addressTextView != null) {
            missingId = R.id.nameTextView;
            TextViewWithFont nameTextView = (TextViewWithFont) view.findViewById(R.id.nameTextView);
            if (nameTextView != null) {
                missingId = R.id.selectedImageView;
                ImageView selectedImageView = (ImageView) view.findViewById(R.id.selectedImageView);
                if (selectedImageView != null) {
                    // The layout's root view is taken to be a RelativeLayout; any other root type
                    // fails this cast.
                    RelativeLayout root = (RelativeLayout) view;
                    TestLocationBinding testLocationBinding = new TestLocationBinding(root, addressTextView, nameTextView, selectedImageView);
                    Intrinsics.checkNotNullExpressionValue(testLocationBinding, "LayoutTestLocationBindin…(context), parent, false)");
                    return new TestLocationViewHolder(testLocationBinding, this.clickListener);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
