/*
 * Declares one no-argument callback, onCompleted, that returns nothing.
 */
package app.recognizer.ui;

public interface Callback {
    void onCompleted();
}
