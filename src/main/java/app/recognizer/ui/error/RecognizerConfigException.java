/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package app.recognizer.ui.error;

public class RecognizerConfigException extends RuntimeException {
    public RecognizerConfigException(String errorMsg) {
        super(errorMsg);
    }
}
