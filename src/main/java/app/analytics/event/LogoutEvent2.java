/*
 * Marker event without fields; subscribers distinguish it by class alone.
 */
package app.analytics.event;

public final class LogoutEvent2 {
}
