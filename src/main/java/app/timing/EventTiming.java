/*
 * Mutable start and end times, in epoch milliseconds, for one event as set by EventTimer; each
 * stays null until it is recorded.
 */
package app.timing;

public final class EventTiming {
    public Long endTime;

    public Long startTime;
}
