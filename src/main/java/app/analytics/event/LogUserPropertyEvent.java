/*
 * Value object pairing a property name, held in the event field, with its string value; equality,
 * hash and text form use both, treating two nulls as equal.
 */
package app.analytics.event;

import java.util.Objects;

public final class LogUserPropertyEvent {
    public final String event;
    public final String value;

    public LogUserPropertyEvent(String event, String value) {
        this.event = event;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogUserPropertyEvent)) {
            return false;
        }
        LogUserPropertyEvent other = (LogUserPropertyEvent) o;
        return Objects.equals(event, other.event) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // Nulls hash to 0, so an event with both fields null gives 0 * 31 + 0 = 0.
        int result = (event != null ? event.hashCode() : 0) * 31;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LogUserPropertyEvent(event=" + event + ", value=" + value + ")";
    }
}
