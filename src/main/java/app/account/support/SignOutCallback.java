package app.account.support;

/**
 * Shared stateless success listener; it ignores the sign-out result.
 */
public final class SignOutCallback<TResult> implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    public static final SignOutCallback INSTANCE = new SignOutCallback();

    public final void onSuccess(Void result) {
        // Nothing to do once sign-out succeeds.
    }
}
