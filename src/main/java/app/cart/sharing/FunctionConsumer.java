/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, running the function on each item
 * and discarding its result.
 */
package app.cart.sharing;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Consumer that passes each item to a function. */
public final class FunctionConsumer implements Consumer {

    public final Function1 function;

    public FunctionConsumer(Function1 function){
        this.function = function;
    }

    @Override
    public final void accept(Object p1) {
        // A null result makes this check throw a NullPointerException instead of being silently
        // dropped.
        Intrinsics.checkNotNullExpressionValue(function.invoke(p1), "invoke(...)");
    }
}
