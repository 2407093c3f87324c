/*
 * Pairs a Moshi instance with the SplitManager; both are set once in the constructor and never
 * reassigned.
 */
package app.featureflags;

import com.squareup.moshi.Moshi;

import app.account.support.SplitManager;

/**
 * The Split setup of the App Center log handler.
 */
public final class SplitRepository {
    public final Moshi moshi;
    public final SplitManager splitManager;

    public SplitRepository(Moshi moshi, SplitManager splitManager) {
        this.moshi = moshi;
        this.splitManager = splitManager;
    }
}
