/*
 * Builds validation messages for StorageEventCallable and carries the EldenixStorage that the
 * callable reads and writes through.
 */
package app.eldenix.storage;

import kotlin.jvm.internal.Intrinsics;

public final class EldenixErrorFormatter {
    public final EldenixStorage storage;

    public EldenixErrorFormatter(EldenixStorage eldenixStorage) {
        Intrinsics.checkNotNullParameter(eldenixStorage, "eldenixStorage");
        this.storage = eldenixStorage;
    }

    public final String formatMandatoryMessage(String field) {
        // For the field keys the result reads: `keys` is mandatory and must not be null.
        StringBuilder sb = new StringBuilder();
        sb.append("`");
        sb.append(field);
        sb.append("` is mandatory and must not be null");
        return sb.toString();
    }

}
