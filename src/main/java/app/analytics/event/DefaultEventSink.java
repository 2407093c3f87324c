/*
 * Holder of one shared INSTANCE, with no fields or methods otherwise.
 */
package app.analytics.event;

public final class DefaultEventSink {
    public static final DefaultEventSink INSTANCE = new DefaultEventSink();
}
