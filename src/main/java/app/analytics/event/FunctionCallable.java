/*
 * Adapts a Kotlin Function0 to java.util.concurrent.Callable: call() runs the block, discards its
 * result and returns Unit.INSTANCE.
 */
package app.analytics.event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.Callable;

public final class FunctionCallable<V> implements Callable<Object> {
    public final Function0 block;

    @Override
    public Object call() {
        block.invoke();
        return Unit.INSTANCE;
    }

    public FunctionCallable(Function0 block) {
        this.block = block;
    }
}
