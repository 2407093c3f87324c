/*
 * Marker event with no fields; only the class carries meaning.
 */
package app.analytics.event;

public final class SubscriptionEvent {
}
