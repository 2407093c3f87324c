/*
 * Returns the current wall-clock time in milliseconds since the Unix epoch.
 */
package app.auth.prefs;

public final class Session {
    public long now() {
        return System.currentTimeMillis();
    }
}
