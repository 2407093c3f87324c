/*
 * Singleton event that VerificationManager pushes when the SMS Retriever fails to start.
 */
package app.attribution2;

public final class FailureEvent extends AbstractBase {

    public static final FailureEvent INSTANCE = new FailureEvent();

    public FailureEvent() {
        super();
    }
}
