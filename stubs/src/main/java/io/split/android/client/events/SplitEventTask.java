// Small working replacement for the Split.io Android client's event callback.
package io.split.android.client.events;

import io.split.android.client.SplitClient;

public abstract class SplitEventTask {
    public void onPostExecution(SplitClient client) {
    }
}
