/*
 * Stateless RxJava predicate that keeps only ConfirmationCodeCommand items from a stream of
 * NamedModel values. The single shared INSTANCE serves every use.
 */
package app.account.flow;

import kotlin.jvm.internal.Intrinsics;
public final class ConfirmationCodeFilter<T> implements io.reactivex.functions.Predicate {
    public static final ConfirmationCodeFilter INSTANCE = new ConfirmationCodeFilter();

    @Override
    public final boolean test(Object obj) {
        // A null item throws at the check below instead of being filtered out.
        NamedModel namedModel = (NamedModel) obj;
        Intrinsics.checkNotNullParameter(namedModel, "confirmationCodeCommand");
        return namedModel instanceof ConfirmationCodeCommand;
    }
}
