/*
 * Unchecked exception with a message only; throwing it needs no throws clause.
 */
package app.recognizer.ui.error;

public class ViewStateException extends RuntimeException {
    public ViewStateException(String errorMsg) {
        super(errorMsg);
    }
}
