package app.bridge;

import o.y.c.i;

/**
 * Checked exception holding only a message, with no cause.
 */
public final class PlaceSuggestionException extends Exception {
    public PlaceSuggestionException(String message) {
        super(message);
        i.e(message, "message");
    }
}
