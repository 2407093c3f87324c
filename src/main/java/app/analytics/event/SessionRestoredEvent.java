/*
 * Value object wrapping a single load time; two instances are equal exactly when their timeToLoad
 * values match, and the hash is Long.hashCode of that value, so 5 hashes to 5.
 */
package app.analytics.event;

public final class SessionRestoredEvent {
    public final long timeToLoad;

    public SessionRestoredEvent(long timeToLoad) {
        this.timeToLoad = timeToLoad;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionRestoredEvent)) {
            return false;
        }
        return timeToLoad == ((SessionRestoredEvent) o).timeToLoad;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timeToLoad);
    }

    @Override
    public String toString() {
        return "SessionRestoredEvent(timeToLoad=" + timeToLoad + ")";
    }
}
