/*
 * Kotlin function reference bound to a presenter that forwards a loaded address list to
 * handleGetAddressesResult; attachView wraps it in ConsumerAdapter and uses it as the success
 * callback.
 */
package e.a.a.a.n.f.testlocation;

import kotlin.jvm.internal.Intrinsics;
import com.main.gopuff.data.entity.AddressEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HandleResultReference extends FunctionReferenceImpl implements Function1 {
    public HandleResultReference(TestLocationPresenter testLocationPresenter) {
        // The arity, the bound receiver, the owner class, the method name and the JVM signature
        // describe the referenced method for the reference's reflection and equality.
        super(1, testLocationPresenter, TestLocationPresenter.class, "handleGetAddressesResult", "handleGetAddressesResult(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        // The untyped entry point casts its argument and delegates to the typed overload below.
        return invoke((List<? extends AddressEntity>) value);
    }

    public Unit invoke(List<? extends AddressEntity> list) {
        List<? extends AddressEntity> addresses = list;
        Intrinsics.checkNotNullParameter(addresses, "p1");
        TestLocationPresenter.handleGetAddressesResult((TestLocationPresenter) this.receiver, addresses);
        return Unit.INSTANCE;
    }
}
