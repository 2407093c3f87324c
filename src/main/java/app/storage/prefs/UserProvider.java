/*
 * Gives access to the PrefManager used to read stored user data.
 */
package app.storage.prefs;

public final class UserProvider {
    public final PrefManager prefManager;

    public UserProvider(PrefManager prefManager) {
        this.prefManager = prefManager;
    }
}
