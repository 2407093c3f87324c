/*
 * Value object pairing an event name with JSON parameters, with equals, hashCode and toString all
 * built from both fields.
 */
package app.analytics.event;

import org.json.JSONObject;

import java.util.Objects;

public final class LogEvent2 {
    public final String event;
    public final JSONObject jsonParams;

    public LogEvent2(String event, JSONObject jsonParams) {
        this.event = event;
        this.jsonParams = jsonParams;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogEvent2)) {
            return false;
        }
        LogEvent2 other = (LogEvent2) o;
        return Objects.equals(event, other.event) && Objects.equals(jsonParams, other.jsonParams);
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the event hash plus the params hash, each taken as 0 when null; with
        // both fields null the result is 0.
        int result = (event != null ? event.hashCode() : 0) * 31;
        return result + (jsonParams != null ? jsonParams.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LogEvent(event=" + event + ", jsonParams=" + jsonParams + ")";
    }
}
