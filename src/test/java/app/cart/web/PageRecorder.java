package app.cart.web;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.account.support.TaggedParam;
import app.attribution2.AttributionParams;
import app.clipboard.ToastView;
import app.eldenix.loading.VerificationView;
import app.feature.geolocation.GeolocationState;
import app.feature.geolocation.GeolocationView;
import com.google.android.gms.common.api.ResolvableApiException;

/** The web page's side of the bridges: records each reply a presenter hands its view, as "name argument". */
public class PageRecorder implements WebCartView, ToastView, GeolocationView, VerificationView {
    public final List<String> calls = new ArrayList<>();
    public Context context = RuntimeEnvironment.getApplication();

    protected void record(String name, Object value) {
        calls.add(value == null ? name : name + " " + value);
    }

    public String last() {
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    @Override public Context getViewContext() { return context; }
    @Override public void hideLoading() { record("hideLoading", null); }
    @Override public void handleEvent(AttributionParams params) { record("handleEvent", params); }
    @Override public void showDialog(String title, String message) { record("showDialog", title); }
    @Override public void showTitle(String title) { record("showTitle", title); }
    @Override public void setProgressVisible(boolean visible) { record("setProgressVisible", visible); }

    @Override public void runJavascript(String script) { record("runJavascript", script); }
    @Override public void dismissDialog() { record("dismissDialog", null); }
    @Override public void hideCheckout() { record("hideCheckout", null); }
    @Override public void hideProgress() { record("hideProgress", null); }
    @Override public void hideRetry() { record("hideRetry", null); }
    @Override public void openUrl(Uri uri) { record("openUrl", uri); }
    @Override public void restoreCart(Bundle bundle) { record("restoreCart", bundle); }
    @Override public void restoreState(Bundle bundle) { record("restoreState", bundle); }
    @Override public void saveState(Bundle bundle) { record("saveState", bundle); }
    @Override public void setButtonsEnabled(boolean home, boolean cart, boolean profile) { record("setButtonsEnabled", home + " " + cart + " " + profile); }
    @Override public void setRefreshing(boolean refreshing) { record("setRefreshing", refreshing); }
    @Override public void showCheckout() { record("showCheckout", null); }
    @Override public void showDialog() { record("showDialog", null); }
    @Override public void showEmptyCart() { record("showEmptyCart", null); }
    @Override public void showLoading() { record("showLoading", null); }
    @Override public void showMessage(String message) { record("showMessage", message); }
    @Override public void showOrderSummary() { record("showOrderSummary", null); }
    @Override public void showPaymentMethod(TaggedParam param) { record("showPaymentMethod", param); }
    @Override public void showRetry() { record("showRetry", null); }
    @Override public void setTitle(String title) { record("setTitle", title); }

    @Override public void showToast(int resId) { record("showToast", context.getString(resId)); }
    @Override public void updateGeolocation(GeolocationState state) { record("updateGeolocation", state); }
    @Override public void showResolution(ResolvableApiException e) { record("showResolution", e); }
    @Override public void showVerificationCode(String code) { record("showVerificationCode", code); }
}
