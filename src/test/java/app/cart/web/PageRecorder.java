package app.cart.web;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.dropin.DropInRequest;
import com.main.gopuff.data.entity.trial.SharingEvent;
import com.main.gopuff.presentation.cart.payments.PaymentFailure;
import com.main.gopuff.presentation.cart.payments.PaymentSuccess;
import com.main.gopuff.presentation.cart.payments.PaymentSystems;
import com.main.gopuff.presentation.cart.sharing.SharingMethod;
import com.main.gopuff.presentation.cart.sharing.SharingMethods;

import app.account.support.TaggedParam;
import app.cart.payments.PaymentView;
import app.cart.sharing.SharingView;
import app.feature.share.ShareView;
import app.attribution2.AttributionParams;
import app.clipboard.ToastView;
import app.eldenix.loading.VerificationView;
import app.feature.geolocation.GeolocationState;
import app.feature.geolocation.GeolocationView;
import com.google.android.gms.common.api.ResolvableApiException;

/** The web page's side of the bridges: records each reply a presenter hands its view, as "name argument". */
public class PageRecorder implements WebCartView, WebCheckoutCallbacks, ToastView, GeolocationView, VerificationView,
        SharingView, ShareView, PaymentView {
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

    @Override public void clearCart() { record("clearCart", null); }
    @Override public void onCheckoutStarted() { record("onCheckoutStarted", null); }
    @Override public void onRetry() { record("onRetry", null); }
    @Override public void openPaymentUrl(Uri uri, String title, boolean showNavigation) { record("openPaymentUrl", uri + " " + title + " " + showNavigation); }
    @Override public void openUri(Uri uri) { record("openUri", uri); }
    @Override public void refresh() { record("refresh", null); }

    @Override public void showSocialSharingMethods(SharingMethods methods) { record("showSocialSharingMethods", methods); }
    @Override public void showSharingMethods(ArrayList<SharingMethod> methods, SharingEvent event) { record("showSharingMethods", methods); }
    @Override public void shareImage(Uri imageUri, String mimeType, String text) { record("shareImage", imageUri + " " + mimeType + " " + text); }
    @Override public void shareText(String text) { record("shareText", text); }
    @Override public void shareImage(Uri imageUri) { record("shareImage", imageUri); }

    @Override public AppCompatActivity getHostActivity() { return (AppCompatActivity) context; }
    @Override public void launchDropIn(DropInRequest request, int index) { record("launchDropIn", index); }
    @Override public void showPaymentSuccess(PaymentSuccess success) { record("showPaymentSuccess", success); }
    @Override public void showPaymentFailure(PaymentFailure failure) { record("showPaymentFailure", failure); }
    @Override public void showPaymentSystems(PaymentSystems systems) { record("showPaymentSystems", systems); }
    @Override public void showTokenError() { record("showTokenError", null); }
}
