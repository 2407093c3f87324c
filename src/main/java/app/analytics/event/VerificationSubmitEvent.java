/*
 * Immutable event pairing a verification code string with a timestamp, both set once at
 * construction.
 */
package app.analytics.event;

public final class VerificationSubmitEvent {
    public final String verificationCode;
    public final long timestamp;

    public VerificationSubmitEvent(String verificationCode, long timestamp) {
        this.verificationCode = verificationCode;
        this.timestamp = timestamp;
    }
}
