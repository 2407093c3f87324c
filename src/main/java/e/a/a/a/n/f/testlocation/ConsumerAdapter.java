/*
 * Adapts a Kotlin one-argument function to an Rx Consumer, so that function references such as
 * HandleResultReference can be passed to subscribe.
 */
package e.a.a.a.n.f.testlocation;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer {
    public final Function1 action;

    public ConsumerAdapter(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final void accept(Object value) {
        Object invoke = this.action.invoke(value);
        // The result must not be null; a Unit-returning function always meets this.
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
    }
}
