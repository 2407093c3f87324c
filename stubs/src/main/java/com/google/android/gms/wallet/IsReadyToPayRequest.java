// Plain stand-in for Google Pay's readiness request (play-services-wallet); see PaymentsClient.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private IsReadyToPayRequest() {
    }

    /**
     * Drops the JSON, whereas Google Pay's request keeps it and toJson gives it back.
     */
    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest();
    }
}
