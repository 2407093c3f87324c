/*
 * Wraps a callback so it can be handed to a confirmation dialog; invoking it runs the wrapped
 * action and returns Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmAction implements Function0<Unit> {
    public final Function0<Unit> action;

    @Override
    public Unit invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }

    public ConfirmAction(Function0<Unit> action) {
        this.action = action;
    }
}
