/*
 * Holder of one shared INSTANCE, with no fields or methods otherwise.
 */
package app.analytics.event;

public final class NullEventSink {
    public static final NullEventSink INSTANCE = new NullEventSink();
}
