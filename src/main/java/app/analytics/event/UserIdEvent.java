/*
 * Immutable event carrying a single numeric id, assigned in the constructor.
 */
package app.analytics.event;

public final class UserIdEvent {
    public final long id;

    public UserIdEvent(long id) {
        this.id = id;
    }
}
