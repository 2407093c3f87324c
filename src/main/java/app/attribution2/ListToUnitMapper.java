/*
 * Maps an emitted list to Unit, so downstream only learns that a list arrived; a null or non-list
 * item throws.
 */
package app.attribution2;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ListToUnitMapper<T, R> implements Function {

    @Override
    public Object apply(Object it) {
        Intrinsics.checkNotNullParameter((List) it, "it");
        return Unit.INSTANCE;
    }

    public static final ListToUnitMapper INSTANCE = new ListToUnitMapper<>();

}
