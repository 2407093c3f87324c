// Small working replacement for the Split.io Android client's sync filter by split name.
package io.split.android.client;

import java.util.ArrayList;
import java.util.List;

public final class SplitFilter {
    private final List<String> names;

    private SplitFilter(List<String> names) {
        this.names = names;
    }

    public static SplitFilter byName(List<String> names) {
        return new SplitFilter(new ArrayList<>(names));
    }

    List<String> getValues() {
        return names;
    }
}
