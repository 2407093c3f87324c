/*
 * Immutable event carrying a single numeric id, fixed at construction.
 */
package app.analytics.event;

public final class CustomerIdEvent {
    public final long id;

    public CustomerIdEvent(long id) {
        this.id = id;
    }
}
