// Small working replacement for the Split.io Android client's factory builder. Split's servers can't
// be reached, so the factory answers from the local configuration (see SplitClient), limited to the
// splits that the configuration's sync filter names.
package io.split.android.client;

import android.content.Context;

import io.split.android.client.api.Key;

public final class SplitFactoryBuilder {
    public static SplitFactory build(String apiKey, Key key, SplitClientConfig config, Context context) {
        if (apiKey == null || apiKey.trim().isEmpty()) {
            throw new IllegalArgumentException("API key must not be empty");
        }
        return new LocalhostSplitFactory(new SplitClient(context, config.splitNames()));
    }
}
