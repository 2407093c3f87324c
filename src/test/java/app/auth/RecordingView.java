/*
 * Implements the three login-area view interfaces at once and turns every callback into a string
 * in the public calls list, so tests assert on what a presenter did instead of on real screens.
 * The getters return fixed values: the Robolectric application as context and "SCREEN" for both
 * address fields.
 */
package app.auth;

import android.content.Context;

import com.main.gopuff.data.entity.UserProfileEntity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.attribution2.AttributionParams;

/** A screen of the login area that records each call the presenters make, as "name argument". */
public class RecordingView implements AddressEditView, VerificationView, SignInView2 {
    /**
     * Grows in call order and is never cleared, so last() sees every call made since this view was
     * created.
     */
    public final List<String> calls = new ArrayList<>();

    protected void record(String name, Object value) {
        // A null argument leaves just the name: showCodeSent gives "showCodeSent", while
        // setProgressVisible(true) gives "progress true".
        calls.add(value == null ? name : name + " " + value);
    }

    /** The last call other than a progress change. */
    public String last() {
        // Walks back from the newest entry and returns null when the list is empty or holds only
        // progress entries; "showProgress" does not start with "progress", so it does count as a
        // last call.
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (!calls.get(i).startsWith("progress")) return calls.get(i);
        }
        return null;
    }

    @Override public Context getViewContext() { return RuntimeEnvironment.getApplication(); }
    @Override public void onNotAuthorized() { record("onNotAuthorized", null); }
    @Override public void handleEvent(AttributionParams params) { record("handleEvent", params); }
    /**
     * Only the message is recorded; the title is dropped.
     */
    @Override public void showDialog(String title, String message) { record("showDialog", message); }
    @Override public void showTitle(String title) { record("showTitle", title); }
    @Override public void setProgressVisible(boolean visible) { record("progress", visible); }
    @Override public String getAddressText() { return "SCREEN"; }
    @Override public String getAddressInput() { return "SCREEN"; }
    @Override public void showWelcome() { record("welcome", null); }
    @Override public void showAddressError() { record("offline", null); }
    @Override public void showPhoneInput() { record("done", null); }
    @Override public void showTitle() { record("email", null); }
    @Override public void showProgress() { record("showProgress", null); }
    @Override public void showAddressInput() { record("address", null); }
    @Override public void openAddressSearch() { record("server error", null); }
    @Override public void showErrorMessage() { record("save error", null); }
    @Override public void setCodeText(String code) { record("setCodeText", code); }
    @Override public void showCodeSent() { record("showCodeSent", null); }
    @Override public void showCodeVerified() { record("showCodeVerified", null); }
    @Override public void showError(String message) { record("showError", message); }
    @Override public void showInvalidCodeError() { record("showInvalidCodeError", null); }
    @Override public void showUserProfile(String token, UserProfileEntity userProfile) { record("showUserProfile", token); }
    @Override public void showAuthError(String error) { record("showAuthError", error); }
}
