/*
 * MetricsSource that always reports zero counts, zero elapsed milliseconds and disabled; it holds
 * no state, so one instance can be shared.
 */
package app.metrics;

public final class NullMetrics implements MetricsSource {
    @Override
    public int getAttemptCount() {
        return 0;
    }

    @Override
    public int getFailureCount() {
        return 0;
    }

    @Override
    public long getElapsedMillis() {
        return 0L;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
