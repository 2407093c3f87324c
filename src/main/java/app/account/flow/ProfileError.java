/*
 * Wraps a Throwable in a NamedModel so a profile failure can travel as a model value.
 */
package app.account.flow;

public final class ProfileError extends NamedModel {

    public final Throwable error;

    public ProfileError(Throwable error) {
        this.error = error;
    }
}
