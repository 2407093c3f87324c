/*
 * Checked exception StorageEventCallable throws when an event lacks the field its type requires.
 */
package app.eldenix.storage;

import kotlin.jvm.internal.Intrinsics;

public final class MissingFieldException extends Exception {
    public MissingFieldException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

}
