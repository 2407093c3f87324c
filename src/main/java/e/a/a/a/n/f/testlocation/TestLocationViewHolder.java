/*
 * Row holder that keeps its row's binding and, when the row is tapped, passes the bound
 * TestLocation to the click listener.
 */
package e.a.a.a.n.f.testlocation;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.ui.binding.TestLocationBinding;
import app.ui.recycler.ItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TestLocationViewHolder extends ItemViewHolder<TestLocation> {
    public final TestLocationBinding binding;

    public TestLocationViewHolder(TestLocationBinding testLocationBinding, Function1<? super TestLocation, Unit> clickListener) {
        super(testLocationBinding.root);
        Intrinsics.checkNotNullParameter(testLocationBinding, "binding");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.binding = testLocationBinding;
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // data is set by TestLocationAdapter.onBindViewHolder; a tap before any bind fails
                // this null check instead of passing null to the listener.
                TestLocation item = TestLocationViewHolder.this.data;
                Intrinsics.checkNotNull(item);
                clickListener.invoke(item);
            }
        });
    }
}
