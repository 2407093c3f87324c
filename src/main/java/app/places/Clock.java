package app.places;

/**
 * A keeper of the current time, handed to {@link LocationProvider} and kept for its lifetime.
 */
public final class Clock {
}
