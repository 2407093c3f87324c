/*
 * Maps a NetworkState to whether the internet is usable: Disconnected gives false, and Connected
 * gives its hasInternet flag.
 */
package app.cart.web;

import androidx.arch.core.util.Function;

import app.network.state.NetworkState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ToBooleanMapper<I, O> implements Function<NetworkState, Boolean> {
    public static final ToBooleanMapper INSTANCE = new ToBooleanMapper<>();

    @Override // androidx.arch.core.util.Function
    public Boolean apply(NetworkState networkState) {
        boolean z;
        NetworkState networkState2 = networkState;
        if (Intrinsics.areEqual(networkState2, NetworkState.Disconnected.INSTANCE)) {
            z = false;
        } else if (networkState2 instanceof NetworkState.Connected) {
            z = ((NetworkState.Connected) networkState2).getHasInternet();
        } else {
            // Any other state, including null, ends up here and throws instead of returning a
            // value.
            throw new NoWhenBranchMatchedException();
        }
        return Boolean.valueOf(z);
    }
}
