/*
 * Exception that carries a message. The Kotlin null check in the constructor requires the message
 * to be non-null.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceSuggestionException extends Exception {
    public PlaceSuggestionException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
