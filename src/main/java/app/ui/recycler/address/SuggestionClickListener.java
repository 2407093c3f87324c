/*
 * Adapts a one-argument Kotlin function into a View click listener that passes the clicked view
 * through.
 */
package app.ui.recycler.address;

import android.view.View;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestionClickListener implements View.OnClickListener {
    public SuggestionClickListener(@NotNull final Function1 function) {
        this.function = function;
    }

    @Override
    public final void onClick(@NonNull View view) {
        @NonNull final Object invoke = function.invoke(view);
        // Throws if the function returns null; AddressItemClickFunction always returns Unit.
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
    }

    @NotNull
    public final Function1 function;
}
