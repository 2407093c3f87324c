/*
 * Singleton event that VerificationManager pushes on a retriever timeout and on clear.
 */
package app.attribution2;

public final class IdleEvent extends AbstractBase {

    public static final IdleEvent INSTANCE = new IdleEvent();

    public IdleEvent() {
        super();
    }
}
