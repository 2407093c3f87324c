// Plain stand-in for the Braintree drop-in's payment method kinds, named as the nonces' type labels
// name them.
package com.braintreepayments.api.dropin.utils;

public enum PaymentMethodType {
    VISA("Visa"),
    MASTERCARD("MasterCard"),
    AMEX("American Express"),
    DISCOVER("Discover"),
    PAYPAL("PayPal"),
    VENMO("Venmo"),
    GOOGLE_PAYMENT("Google Pay"),
    UNKNOWN("Unknown");

    private final String canonicalName;

    PaymentMethodType(String canonicalName) {
        this.canonicalName = canonicalName;
    }

    public String getCanonicalName() {
        return canonicalName;
    }

    public static PaymentMethodType forType(String typeLabel) {
        for (PaymentMethodType type : values()) {
            if (type.canonicalName.equalsIgnoreCase(typeLabel)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
