/*
 * Immutable pair of a start time and an end time, both set at construction.
 */
package app.analytics.event;

public final class TimingEvent {
    public final long startTime;
    public final long endTime;

    public TimingEvent(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
