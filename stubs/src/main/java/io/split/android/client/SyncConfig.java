// Small working replacement for the Split.io Android client's sync configuration: its filters name
// the splits to answer; with no filter every split is answered.
package io.split.android.client;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.ArrayList;

public final class SyncConfig {
    private final List<SplitFilter> filters;

    private SyncConfig(List<SplitFilter> filters) {
        this.filters = filters;
    }

    public static Builder builder() {
        return new Builder();
    }

    Set<String> splitNames() {
        if (filters.isEmpty()) {
            return null;
        }
        Set<String> names = new HashSet<>();
        for (SplitFilter filter : filters) {
            names.addAll(filter.getValues());
        }
        return names;
    }

    public static final class Builder {
        private final List<SplitFilter> filters = new ArrayList<>();

        public Builder addSplitFilter(SplitFilter filter) {
            filters.add(filter);
            return this;
        }

        public SyncConfig build() {
            return new SyncConfig(new ArrayList<>(filters));
        }
    }
}
