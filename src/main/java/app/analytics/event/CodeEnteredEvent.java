/*
 * Immutable event holding one verification code string, set at construction.
 */
package app.analytics.event;

public final class CodeEnteredEvent {
    public final String verificationCode;

    public CodeEnteredEvent(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
