/*
 * Measures wall-clock time between named start and stop calls. It keeps one EventTiming per event
 * name in a shared map that both methods lock.
 */
package app.timing;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class EventTimer {
    public static final EventTimer INSTANCE = null;
    /**
     * Entries are added by start and never removed, so the map grows with each distinct event
     * name.
     */
    public static final Map<String, EventTiming> timings = new LinkedHashMap();

    // Resets any earlier timing for the event and records a new start time.
    public static final void start(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Map lock = timings;
        synchronized (lock) {
            EventTiming eventTiming = timings.get(event);
            if (eventTiming != null) {
                // Clearing endTime matters, because a restarted event must not keep the end time
                // of its earlier run.
                eventTiming.startTime = null;
                eventTiming.endTime = null;
            } else {
                eventTiming = new EventTiming();
            }
            eventTiming.startTime = Long.valueOf(System.currentTimeMillis());
            timings.put(event, eventTiming);
        }
    }

    // Records the end time and returns the elapsed milliseconds, or null if unknown or not positive.
    public static final Long stop(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Map<String, EventTiming> map = timings;
        synchronized (map) {
            Long l = null;
            EventTiming eventTiming = map.get(event);
            if (eventTiming != null) {
                eventTiming.endTime = Long.valueOf(System.currentTimeMillis());
                // If a null check fails, its exception is caught and the result stays null.
                try {
                    Long endTime = eventTiming.endTime;
                    Intrinsics.checkNotNull(endTime);
                    long endValue = endTime.longValue();
                    Long startTime = eventTiming.startTime;
                    Intrinsics.checkNotNull(startTime);
                    long diff = endValue - startTime.longValue();
                    // A repeated stop reuses the same start. For example, a start at 1000 ms and a
                    // stop at 1250 ms return 250, while a stop in the same millisecond gives 0 and
                    // returns null.
                    if (diff > 0) {
                        l = Long.valueOf(diff);
                    }
                } catch (Exception e) {
                }
            }
            return l;
        }
    }
}
