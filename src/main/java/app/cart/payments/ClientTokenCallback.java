/*
 * Turns a client token response into a Braintree drop-in launch for one chosen payment method. On
 * failure it only reports a payment failure through the presenter. On success it posts a
 * session-start event and a price event, builds a drop-in request around the token and the cart
 * total, and disables every option except the selected one. It then stores the payment info in the
 * presenter's shared list and asks the view to launch the drop-in with that entry's index. The
 * method key, the Venmo vaulting flag and the payment info are fixed when the callback is created.
 */
package app.cart.payments;

import app.analytics.event.ApplicationEventManager;
import app.analytics.event.PriceEvent;
import app.analytics.event.SessionStartEvent;
import app.mvp.base.BasePresenter;
import app.mvp.BaseView;

import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.models.GooglePaymentRequest;
import com.google.android.gms.wallet.TransactionInfo;
import com.gopuff.braintree.CustomDropInRequest;
import com.main.gopuff.data.entity.GetClientTokenResponseEntity;
import com.main.gopuff.data.entity.UserProfileEntity;
import com.main.gopuff.data.entity.trial.PaymentInfo;
import com.main.gopuff.presentation.cart.payments.PaymentFailure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;

public final class ClientTokenCallback extends BasePresenter.SingleViewObserver {
    public final PaymentPresenter presenter;
    public final String paymentMethod;
    public final boolean vaultVenmo;
    public final PaymentInfo paymentInfo;

    public ClientTokenCallback(PaymentPresenter paymentPresenter, String str, boolean z, PaymentInfo paymentInfo, BaseView baseView) {
        paymentPresenter.super(baseView);
        this.presenter = paymentPresenter;
        this.paymentMethod = str;
        this.vaultVenmo = z;
        this.paymentInfo = paymentInfo;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        // Every error, whatever the throwable, is mapped to the same failure object, so the cause
        // is not passed on to the view.
        this.presenter.reportFailure(new PaymentFailure(4, "Token retrieving error"));
    }

    @Override
    public void onSuccess(Object obj) {
        GetClientTokenResponseEntity getClientTokenResponseEntity = (GetClientTokenResponseEntity) obj;
        Intrinsics.checkNotNullParameter(getClientTokenResponseEntity, "clientToken");
        ApplicationEventManager applicationEventManager = this.presenter.applicationEventManager;
        UserProfileEntity cachedProfile = this.presenter.usersRepository.getCachedProfile();
        // The cached profile must exist. If it is missing, this check throws before any event is
        // posted or any drop-in request is built.
        Intrinsics.checkNotNull(cachedProfile);
        applicationEventManager.eventBus.post(new SessionStartEvent(cachedProfile.id));
        PaymentPresenter paymentPresenter = this.presenter;
        String str = getClientTokenResponseEntity.token;
        Intrinsics.checkNotNull(str);
        String str2 = this.paymentMethod;
        boolean z = this.vaultVenmo;
        PaymentInfo paymentInfo = this.paymentInfo;
        Objects.requireNonNull(paymentPresenter);
        Intrinsics.checkNotNullParameter(str, "clientToken");
        Intrinsics.checkNotNullParameter(str2, "paymentMethod");
        Intrinsics.checkNotNullParameter(paymentInfo, "paymentInfo");
        ApplicationEventManager applicationEventManager2 = paymentPresenter.applicationEventManager;
        UserProfileEntity cachedProfile2 = paymentPresenter.usersRepository.getCachedProfile();
        Long userId = cachedProfile2 != null ? Long.valueOf(cachedProfile2.id) : null;
        // The profile is read a second time here. A null profile throws before the price event is
        // sent.
        Intrinsics.checkNotNull(userId);
        // The total goes out as its string form, the same string the Google Pay transaction info
        // gets below, so the analytics and the payment sheet show one value.
        applicationEventManager2.eventBus.post(new PriceEvent(userId.longValue(), String.valueOf(paymentInfo.total)));
        GooglePaymentRequest googlePaymentRequest = new GooglePaymentRequest();
        TransactionInfo.Builder newBuilder = TransactionInfo.newBuilder();
        // The currency is fixed to USD whatever the payment info holds; only the total comes from
        // the cart.
        newBuilder.setCurrencyCode("USD");
        newBuilder.setTotalPrice(String.valueOf(paymentInfo.total));
        newBuilder.setTotalPriceStatus(3);
        googlePaymentRequest.transactionInfo(newBuilder.build());
        googlePaymentRequest.googleMerchantId("YOUR_GOOGLE_MERCHANT_ID");
        CustomDropInRequest customDropInRequest = new CustomDropInRequest();
        customDropInRequest.clientToken(str);
        customDropInRequest.googlePaymentRequest(googlePaymentRequest);
        Intrinsics.checkNotNullExpressionValue(customDropInRequest, "CustomDropInRequest()\n  \u2026est(googlePaymentRequest)");
        // Venmo vaulting follows the flag captured at construction, and device data collection is
        // always on for this request.
        customDropInRequest.vaultVenmoAccount(z);
        customDropInRequest.collectDeviceData(true);
        Intrinsics.checkNotNullExpressionValue(customDropInRequest, "CustomDropInRequest()\n  \u2026 .collectDeviceData(true)");
        // The key set minus this one-element list gives the options to disable. For "paypal" that
        // leaves google_pay, venmo and credit_card. A key matching none of the four leaves all
        // four disabled.
        ArrayList selectedMethods = CollectionsKt.arrayListOf(new String[]{str2});
        Pair[] pairArr = new Pair[4];
        pairArr[0] = new Pair<>("google_pay", new DisableGooglePaymentAction(customDropInRequest));
        pairArr[1] = new Pair<>("venmo", new DisableVenmoAction(customDropInRequest));
        pairArr[2] = new Pair<>("paypal", new DisablePayPalAction(customDropInRequest));
        pairArr[3] = new Pair<>("credit_card", new DisableCardAction(customDropInRequest));
        Map disableActions = MapsKt.mapOf(pairArr);
        // Disable every payment option other than the selected one.
        Iterator iterator = SetsKt.minus(disableActions.keySet(), selectedMethods).iterator();
        while (iterator.hasNext()) {
            // Each action was built around customDropInRequest, so invoking it calls the matching
            // disable method on that same request.
            KFunction disableAction = (KFunction) disableActions.get((String) iterator.next());
            if (disableAction != null) {
                DropInRequest dropInRequest = (DropInRequest) ((Function0) disableAction).invoke();
            }
        }
        // The lock covers both the add and the size read, so the index is this entry's position
        // even if other callbacks add at the same time. With two earlier entries, this one lands
        // at index 2.
        synchronized (paymentPresenter.paymentInfos) {
            paymentPresenter.paymentInfos.add(paymentInfo);
            int size = paymentPresenter.paymentInfos.size() - 1;
            PaymentView paymentView = (PaymentView) paymentPresenter.getView();
            // With no view attached the payment info is still added to the list, but no drop-in is
            // launched.
            if (paymentView != null) {
                paymentView.launchDropIn(customDropInRequest, size);
            }
        }
    }
}
