package app.attribution2;

import java.util.List;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyListFilter<T> implements Predicate {

    @Override
    public boolean test(Object it) {
        Intrinsics.checkNotNullParameter((List) it, "it");
        // Only lists of at least one element pass. Null throws, and empty lists are filtered out.
        return !((List) it).isEmpty();
    }

    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter<>();
}
