/*
 * Kotlin function reference bound to a presenter that forwards a Throwable to showError;
 * attachView wraps it in ConsumerAdapter as the error callback of the address load.
 */
package e.a.a.a.n.f.testlocation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowErrorHandler extends FunctionReferenceImpl implements Function1 {
    public ShowErrorHandler(TestLocationPresenter testLocationPresenter) {
        super(1, testLocationPresenter, TestLocationPresenter.class, "showError", "showError(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        return invoke((Throwable) value);
    }

    public Unit invoke(Throwable throwable) {
        Throwable error = throwable;
        Intrinsics.checkNotNullParameter(error, "p1");
        // The receiver is the presenter given to the constructor, cast back because the base class
        // stores it as Object.
        TestLocationPresenter.showError((TestLocationPresenter) this.receiver, error);
        return Unit.INSTANCE;
    }
}
