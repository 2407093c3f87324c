/*
 * Kotlin function reference that forwards a View to onItemClick on the footer holder and returns
 * Unit.
 */
package app.ui.recycler.address;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FooterClickFunction extends FunctionReferenceImpl implements Function1 {
    public FooterClickFunction(FooterAdapterDelegate.FooterViewHolder footerViewHolder) {
        // The holder becomes the receiver that invoke casts back before calling onItemClick.
        super(1, footerViewHolder, FooterAdapterDelegate.FooterViewHolder.class, "onItemClick", "onItemClick(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object view) {
        // Throws on a null argument before casting it to View.
        Intrinsics.checkNotNullParameter(view, "p1");
        ((FooterAdapterDelegate.FooterViewHolder) this.receiver).onItemClick((View) view);
        return Unit.INSTANCE;
    }
}
