/*
 * Screen callbacks for the keyboard, loading, empty state, and showing messages or errors that are
 * passed as Bundles.
 */
package app.auth;

import android.os.Bundle;

public interface AuthNavigation {
    void hideKeyboard();

    void setLoading(boolean loading);

    void showEmptyState();

    void showErrorMessage(Bundle bundle);

    void showMessage(Bundle bundle);
}
