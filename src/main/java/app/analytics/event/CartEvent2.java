package app.analytics.event;

/**
 * Field-less event class; an instance conveys information only through its type.
 */
public final class CartEvent2 {
}
