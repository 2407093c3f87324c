/*
 * Read-only counters: attempts, failures, elapsed milliseconds, and an enabled flag.
 */
package app.metrics;

public interface MetricsSource {
    int getAttemptCount();

    long getElapsedMillis();

    int getFailureCount();

    boolean isEnabled();
}
