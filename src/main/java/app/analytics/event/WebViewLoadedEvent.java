/*
 * Value object wrapping one load time, equal exactly when the times match; the hash XORs the high
 * and low halves, so 4294967296 (high 1, low 0) hashes to 1.
 */
package app.analytics.event;

public final class WebViewLoadedEvent {
    public final long timeToLoad;

    public WebViewLoadedEvent(long timeToLoad) {
        this.timeToLoad = timeToLoad;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebViewLoadedEvent)) {
            return false;
        }
        return timeToLoad == ((WebViewLoadedEvent) o).timeToLoad;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timeToLoad);
    }

    @Override
    public String toString() {
        return "WebViewLoadedEvent(timeToLoad=" + timeToLoad + ")";
    }
}
