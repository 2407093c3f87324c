// Small working replacement for the Split.io Android client's localhost factory, which runs from
// the local configuration only (see SplitClient); the stand-in's other factories work the same way.
package io.split.android.client;

import android.content.Context;

public final class LocalhostSplitFactory implements SplitFactory {
    private final SplitClient client;

    public LocalhostSplitFactory(String key, Context context) {
        this(new SplitClient(context, null));
    }

    LocalhostSplitFactory(SplitClient client) {
        this.client = client;
    }

    @Override
    public SplitClient client() {
        return client;
    }

    @Override
    public void destroy() {
        client.destroy();
    }
}
