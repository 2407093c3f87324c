/*
 * Kotlin function reference bound to a presenter that routes any Throwable to showError, which
 * hides progress and shows the error's message, or a generic message when it has none.
 */
package e.a.a.a.n.f.testlocation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowErrorReference extends FunctionReferenceImpl implements Function1 {
    public ShowErrorReference(TestLocationPresenter testLocationPresenter) {
        super(1, testLocationPresenter, TestLocationPresenter.class, "showError", "showError(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        return invoke((Throwable) value);
    }

    public Unit invoke(Throwable throwable) {
        Throwable error = throwable;
        // p1 is the parameter name reported if a null error arrives.
        Intrinsics.checkNotNullParameter(error, "p1");
        TestLocationPresenter.showError((TestLocationPresenter) this.receiver, error);
        return Unit.INSTANCE;
    }
}
