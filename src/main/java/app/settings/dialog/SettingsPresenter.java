/*
 * Presenter for the settings screen that holds the auth repository and shortcut controller;
 * LogoutClickListener reads both fields directly to log out and update shortcuts.
 */
package app.settings.dialog;

import app.account.flow.AuthRepository;
import app.mvp.base.ViewBoundPresenter;
import app.shortcuts.ShortcutController;

public final class SettingsPresenter extends ViewBoundPresenter<SettingsView> {
    public final AuthRepository usersRepository;
    public final ShortcutController shortcutManager;

    public SettingsPresenter(AuthRepository usersRepository, ShortcutController shortcutManager) {
        super();
        this.usersRepository = usersRepository;
        this.shortcutManager = shortcutManager;
    }
}
