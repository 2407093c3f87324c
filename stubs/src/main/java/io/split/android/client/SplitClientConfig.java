// Small working replacement for the Split.io Android client's configuration. Of its settings only the
// sync filter matters without a server: it names the splits the client answers.
package io.split.android.client;

import java.util.Collection;

public final class SplitClientConfig {
    private final SyncConfig syncConfig;

    private SplitClientConfig(SyncConfig syncConfig) {
        this.syncConfig = syncConfig;
    }

    public static Builder builder() {
        return new Builder();
    }

    Collection<String> splitNames() {
        return syncConfig != null ? syncConfig.splitNames() : null;
    }

    public static final class Builder {
        private SyncConfig syncConfig;

        /** Refresh rates set how often Split's servers are asked; there are none to ask. */
        public Builder featuresRefreshRate(int seconds) {
            return this;
        }

        public Builder segmentsRefreshRate(int seconds) {
            return this;
        }

        public Builder impressionsRefreshRate(int seconds) {
            return this;
        }

        public Builder syncConfig(SyncConfig syncConfig) {
            this.syncConfig = syncConfig;
            return this;
        }

        public SplitClientConfig build() {
            return new SplitClientConfig(syncConfig);
        }
    }
}
