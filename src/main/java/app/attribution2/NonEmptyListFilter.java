package app.attribution2;

import java.util.List;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyListFilter<T> implements Predicate {

    @Override
    public boolean test(Object it) {
        Intrinsics.checkNotNullParameter((List) it, "it");
        // Only lists of at least four elements pass. Null throws, and shorter or empty lists are
        // filtered out.
        return ((List) it).size() >= 4;
    }

    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter<>();
}
