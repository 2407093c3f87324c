package app.auth;

import android.content.Context;
import android.content.Intent;

import com.main.gopuff.data.entity.UserProfileEntity;
import com.main.gopuff.data.storage.StorageError;
import com.main.gopuff.presentation.cart.authorization.SocialNetworkLoginFailure;
import com.main.gopuff.presentation.cart.authorization.SocialNetworkLoginSuccess;
import com.main.gopuff.presentation.cart.authorization.SupportedSocialNetworks;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.attribution2.AttributionParams;
import app.presentation.socialLogin.SocialLoginView;
import app.presentation.storage.StorageView;

/** A screen of the login area that records each call the presenters make, as "name argument". */
public class RecordingView implements AddressEditView, VerificationView, SignInView,
        SignInView2, SignUpView, StorageView, SocialLoginView {
    public final List<String> calls = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    protected void record(String name, Object value) {
        calls.add(value == null ? name : name + " " + value);
        values.add(value);
    }

    /** The last call other than a progress change. */
    public String last() {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (!calls.get(i).startsWith("progress")) return calls.get(i);
        }
        return null;
    }

    @Override public Context getViewContext() { return RuntimeEnvironment.getApplication(); }
    @Override public void hideLoading() { record("hideLoading", null); }
    @Override public void handleEvent(AttributionParams params) { record("handleEvent", params); }
    @Override public void showDialog(String title, String message) { record("showDialog", message); }
    @Override public void showTitle(String title) { record("showTitle", title); }
    @Override public void setProgressVisible(boolean visible) { record("progress", visible); }
    @Override public String getAddressText() { return "SCREEN"; }
    @Override public String getAddressInput() { return "SCREEN"; }
    @Override public void showEmptyState2() { record("welcome", null); }
    @Override public void showAddressError() { record("offline", null); }
    @Override public void showPhoneInput() { record("done", null); }
    @Override public void showTitle() { record("email", null); }
    @Override public void showProgress() { record("showProgress", null); }
    @Override public void hideKeyboard2() { record("address", null); }
    @Override public void openAddressSearch() { record("server error", null); }
    @Override public void showErrorMessage() { record("save error", null); }
    @Override public void setCodeText(String code) { record("setCodeText", code); }
    @Override public void showCodeSent() { record("showCodeSent", null); }
    @Override public void showCodeVerified() { record("showCodeVerified", null); }
    @Override public void showError(String message) { record("showError", message); }
    @Override public void showInvalidCodeError() { record("showInvalidCodeError", null); }
    @Override public void showWarning(String warning) { record("showWarning", warning); }
    @Override public void onSignInCancelled() { record("onSignInCancelled", null); }
    @Override public void launchSignInIntent(Intent signInIntent) { record("launchSignInIntent", signInIntent.getAction()); }
    @Override public void showUserProfile(String token, UserProfileEntity userProfile) { record("showUserProfile", token); }
    @Override public void showAuthError(String error) { record("showAuthError", error); }
    @Override public void showLoading() { record("showLoading", null); }
    @Override public void hideLoading2() { record("hideLoading2", null); }
    @Override public void notifyStorageOperationFailed(StorageError error) { record("onStorageOperationFailed", error.getCode()); }
    @Override public void notifyValueDeleted(Map<String, ?> values) { record("onValueDelete", values); }
    @Override public void notifyValueExists(Map<String, ?> values) { record("onValueExists", values); }
    @Override public void notifyValueRetrieved(Map<String, ?> values) { record("onValueGet", values); }
    @Override public void notifyValueSet(Map<String, ?> values) { record("onValueSet", values); }
    @Override public void startLoginActivity(String network) { record("startLoginActivity", network); }
    @Override public void showLoginFailure(SocialNetworkLoginFailure failure) { record("onSignInFailed", failure.code); }
    @Override public void showLoginSuccess(SocialNetworkLoginSuccess success) { record("onSignInSuccess", success.token); }
    @Override public void showSupportedNetworks(SupportedSocialNetworks networks) { record("onAvailableAuthorizations", networks.socialNetworks.size()); }
}
