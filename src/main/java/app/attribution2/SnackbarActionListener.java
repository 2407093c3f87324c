/*
 * Click listener that, on any click, asks the update contract given at construction to hide its
 * progress indicator.
 */
package app.attribution2;

import android.view.View;

import app.update.UpdateContract;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarActionListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        updateContract.hideProgress();
    }

    public SnackbarActionListener(final UpdateContract updateContract, BaseTransientBottomBar.Behavior behavior) {
        this.updateContract = updateContract;
    }

    public final UpdateContract updateContract;

}
