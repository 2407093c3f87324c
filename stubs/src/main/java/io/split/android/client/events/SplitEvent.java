// Small working replacement for the Split.io Android client's client events.
package io.split.android.client.events;

public enum SplitEvent {
    SDK_READY,
    SDK_READY_FROM_CACHE,
    SDK_READY_TIMED_OUT
}
