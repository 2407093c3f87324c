// Plain stand-in for the Braintree drop-in request: collects the sheet's settings and makes the
// intent that opens the (always cancelled) payment sheet, DropInActivity.
package com.braintreepayments.api.dropin;

import android.content.Context;
import android.content.Intent;

import com.braintreepayments.api.models.GooglePaymentRequest;

public class DropInRequest {
    private String clientToken;
    private GooglePaymentRequest googlePaymentRequest;
    private boolean vaultVenmo;
    private boolean collectDeviceData;
    private boolean cardEnabled = true;
    private boolean googlePaymentEnabled = true;
    private boolean payPalEnabled = true;
    private boolean venmoEnabled = true;

    public DropInRequest clientToken(String clientToken) {
        this.clientToken = clientToken;
        return this;
    }

    public DropInRequest googlePaymentRequest(GooglePaymentRequest request) {
        this.googlePaymentRequest = request;
        return this;
    }

    public DropInRequest vaultVenmoAccount(boolean vault) {
        this.vaultVenmo = vault;
        return this;
    }

    public DropInRequest collectDeviceData(boolean collect) {
        this.collectDeviceData = collect;
        return this;
    }

    public DropInRequest disableCard() {
        cardEnabled = false;
        return this;
    }

    public DropInRequest disableGooglePayment() {
        googlePaymentEnabled = false;
        return this;
    }

    public DropInRequest disablePayPal() {
        payPalEnabled = false;
        return this;
    }

    public DropInRequest disableVenmo() {
        venmoEnabled = false;
        return this;
    }

    /**
     * Puts none of the settings above into the intent, unlike Braintree's DropInRequest, which
     * adds itself as an extra for the sheet to read.
     */
    public Intent getIntent(Context context) {
        return new Intent(context, DropInActivity.class);
    }
}
