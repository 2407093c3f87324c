// Small working replacement for the Split.io Android client's factory interface.
package io.split.android.client;

public interface SplitFactory {
    SplitClient client();

    void destroy();
}
