/*
 * When the dialog button is clicked, logs the user out through the settings presenter's
 * repository, then switches off app shortcuts where they are supported.
 */
package app.settings.dialog;

import android.content.DialogInterface;
import android.os.Build;

import app.attribution2.DeviceUtils;

import com.main.gopuff.presentation.settings.SettingsFragment;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsPresenter presenter = fragment.presenter;
        presenter.usersRepository.logout();
        // getView is used without a null check, so a view must be attached when this click
        // arrives.
        SettingsView view = presenter.getView();
        // App shortcuts are only switched off on API 25 and above
        if (DeviceUtils.supportsShortcuts(view.getViewContext()) && Build.VERSION.SDK_INT >= 25) {
            presenter.shortcutManager.updateShortcuts(false);
        }
    }

    public LogoutClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
