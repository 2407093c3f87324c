package app.account.flow;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorRecovery<T, R> implements Function {
    public static final ErrorRecovery instance = new ErrorRecovery();

    /**
     * Turns any stream error into one ProfileError item, so the observable completes
     * normally instead of failing.
     */
    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "throwable");
        return Observable.just(new ProfileError(th));
    }
}
