/*
 * Snackbar callback that clears the update contract's update state whenever the snackbar is
 * dismissed, for every dismiss event code, whether caused by the action, a timeout, a swipe or
 * another snackbar.
 */
package app.attribution2;

import app.update.UpdateContract;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarCallback extends Snackbar.Callback {
    @Override
    public void onDismissed(Snackbar transientBottomBar, int event) {
        Intrinsics.checkNotNullParameter(transientBottomBar, "transientBottomBar");
        updateContract.clearUpdateState();
    }

    public SnackbarCallback(final UpdateContract updateContract, BaseTransientBottomBar.Behavior behavior) {
        this.updateContract = updateContract;
    }

    public final UpdateContract updateContract;

}
