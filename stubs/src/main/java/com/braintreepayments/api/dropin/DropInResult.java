// Plain stand-in for the Braintree drop-in result: the nonce and device data a finished payment sheet
// returns. The stand-in sheet never finishes a payment; a test's own call may build one.
package com.braintreepayments.api.dropin;

import android.os.Parcel;
import android.os.Parcelable;

import com.braintreepayments.api.dropin.utils.PaymentMethodType;
import com.braintreepayments.api.models.PaymentMethodNonce;

public class DropInResult implements Parcelable {
    private PaymentMethodNonce paymentMethodNonce;
    private String deviceData;

    public DropInResult() {
    }

    public DropInResult paymentMethodNonce(PaymentMethodNonce nonce) {
        this.paymentMethodNonce = nonce;
        return this;
    }

    public DropInResult deviceData(String deviceData) {
        this.deviceData = deviceData;
        return this;
    }

    public PaymentMethodNonce getPaymentMethodNonce() {
        return paymentMethodNonce;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodNonce != null ? PaymentMethodType.forType(paymentMethodNonce.getTypeLabel()) : null;
    }

    public String getDeviceData() {
        return deviceData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paymentMethodNonce, flags);
        dest.writeString(deviceData);
    }

    public static final Creator<DropInResult> CREATOR = new Creator<DropInResult>() {
        @Override
        public DropInResult createFromParcel(Parcel in) {
            return new DropInResult()
                    .paymentMethodNonce(in.readParcelable(PaymentMethodNonce.class.getClassLoader()))
                    .deviceData(in.readString());
        }

        @Override
        public DropInResult[] newArray(int size) {
            return new DropInResult[size];
        }
    };
}
