/*
 * Handles a 3-D Secure lookup result for the payment fragment. It records analytics events and
 * ends the flow directly when lookup.b is null. Otherwise it starts a challenge. Versions not
 * starting with "2." open a hosted redirect page through the fragment's activity starter. Versions
 * starting with "2." launch ThreeDSecureActivity with the lookup as an extra. Both challenge paths
 * use request code 13487.
 */
package payment.methods;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.braintreepayments.api.ThreeDSecureActivity;
import com.braintreepayments.api.models.ThreeDSecureLookup;
import com.braintreepayments.api.models.ThreeDSecureRequest;
import com.braintreepayments.api.models.ThreeDSecureV1UiCustomization;

import payment.methods.listeners.LookupListener;
import payment.redirect.ActivityRequest;

public final class ThreeDSecureLookupListener implements LookupListener {
    public final PaymentFragment fragment;

    public ThreeDSecureLookupListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    public void onLookupComplete(ThreeDSecureRequest request, ThreeDSecureLookup lookup) {
        this.fragment.sendAnalyticsEvent("three-d-secure.perform-verification.default-lookup-listener");
        PaymentFragment paymentFragment = this.fragment;
        // A non-null lookup.b means a challenge is needed; the same value is sent as AcsUrl on the
        // version 1 path.
        boolean challengeRequired = lookup.b != null;
        String version = lookup.f;
        paymentFragment.sendAnalyticsEvent(String.format("three-d-secure.verification-flow.challenge-presented.%b", Boolean.valueOf(challengeRequired)));
        paymentFragment.sendAnalyticsEvent(String.format("three-d-secure.verification-flow.3ds-version.%s", version));
        if (!challengeRequired) {
            // Without a challenge, lookup.a is handed to I.A.a.i0 together with the fragment, and
            // no activity is started.
            I.A.a.i0(paymentFragment, lookup.a);
            return;
        }
        // Any version not starting with "2.", such as "1.0.2", takes the redirect path.
        if (!version.startsWith("2.")) {
            // Version 1 flow: launch the hosted redirect page with a callback URL back into the app.
            String urlScheme = paymentFragment.scheme;
            String baseUrl = paymentFragment.configuration.baseUrl;
            Uri.Builder callbackBuilder = new Uri.Builder().scheme(urlScheme);
            Uri baseUri = Uri.parse(baseUrl);
            Uri callbackUrl = callbackBuilder.authority("x-callback-url").appendEncodedPath("braintree/threedsecure?").build();
            Uri redirectUrl = baseUri.buildUpon().appendEncodedPath("mobile/three-d-secure-redirect/0.2.0").appendEncodedPath("redirect.html").build();
            if (request != null) {
                ThreeDSecureV1UiCustomization threeDSecureV1UiCustomization = request.n;
                if (threeDSecureV1UiCustomization != null && threeDSecureV1UiCustomization.a != null) {
                    // Optional UI customization values become query parameters b and d on the
                    // redirect page URL.
                    redirectUrl = redirectUrl.buildUpon().appendQueryParameter("b", threeDSecureV1UiCustomization.a).build();
                }
                if (threeDSecureV1UiCustomization != null && threeDSecureV1UiCustomization.b != null) {
                    redirectUrl = redirectUrl.buildUpon().appendQueryParameter("d", threeDSecureV1UiCustomization.b).build();
                }
            }
            Uri returnUrlWithQuery = redirectUrl.buildUpon().appendQueryParameter("redirect_url", callbackUrl.toString()).build();
            Uri returnUrl = returnUrlWithQuery.buildUpon().query(returnUrlWithQuery.getEncodedQuery()).build();
            // The launch URL points at index.html under the same versioned path. It carries
            // lookup.b, lookup.e, lookup.c and lookup.d as AcsUrl, PaReq, MD and TermUrl, plus the
            // redirect page URL as ReturnUrl.
            String url = Uri.parse(baseUrl).buildUpon().appendEncodedPath("mobile/three-d-secure-redirect/0.2.0").appendEncodedPath("index.html").appendQueryParameter("AcsUrl", lookup.b).appendQueryParameter("PaReq", lookup.e).appendQueryParameter("MD", lookup.c).appendQueryParameter("TermUrl", lookup.d).appendQueryParameter("ReturnUrl", returnUrl.toString()).build().toString();
            ActivityRequest activityRequest = new ActivityRequest();
            activityRequest.requestCode = 13487;
            activityRequest.uri = Uri.parse(url);
            paymentFragment.activityStarter.start(activityRequest, paymentFragment);
            return;
        }
        // Version 2 flow: hand the lookup to the challenge activity.
        paymentFragment.sendAnalyticsEvent("three-d-secure.verification-flow.started");
        Bundle bundle = new Bundle();
        // The whole lookup travels to the challenge activity as a Parcelable extra under this key.
        bundle.putParcelable("com.braintreepayments.api.ThreeDSecureActivity.EXTRA_THREE_D_SECURE_LOOKUP", lookup);
        Intent intent = new Intent(paymentFragment.context, ThreeDSecureActivity.class);
        intent.putExtras(bundle);
        paymentFragment.startActivityForResult(intent, 13487);
    }
}
