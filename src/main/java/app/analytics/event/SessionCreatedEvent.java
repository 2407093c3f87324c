/*
 * Value object recording an auth provider type and a load time, with equals, hashCode and toString
 * derived from both fields.
 */
package app.analytics.event;

import java.util.Objects;

public final class SessionCreatedEvent {
    public final AuthProvider type;
    public final long timeToLoad;

    public SessionCreatedEvent(AuthProvider type, long timeToLoad) {
        this.type = type;
        this.timeToLoad = timeToLoad;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionCreatedEvent)) {
            return false;
        }
        SessionCreatedEvent other = (SessionCreatedEvent) o;
        return Objects.equals(type, other.type) && timeToLoad == other.timeToLoad;
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the type hash (0 when null) plus Long.hashCode, which folds the 64-bit
        // time into an int by XORing its high and low halves.
        return (type != null ? type.hashCode() : 0) * 31 + Long.hashCode(timeToLoad);
    }

    @Override
    public String toString() {
        return "SessionCreatedEvent(type=" + type + ", timeToLoad=" + timeToLoad + ")";
    }
}
