// Small working replacement for the Split.io Android client's traffic key. Local treatments are the
// same for every key, so the bucketing key is not kept.
package io.split.android.client.api;

public final class Key {
    private final String matchingKey;

    public Key(String matchingKey, String bucketingKey) {
        this.matchingKey = matchingKey;
    }

    public String matchingKey() {
        return matchingKey;
    }
}
