/*
 * Immutable event holding one verification code string, set at construction.
 */
package app.analytics.event;

public final class CodeSentEvent {
    public final String verificationCode;

    public CodeSentEvent(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
