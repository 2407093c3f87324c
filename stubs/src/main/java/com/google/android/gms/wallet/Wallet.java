// Plain stand-in for Google Pay's entry point (play-services-wallet), as Braintree's Google Pay
// readiness check calls it (see PaymentsClient).
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    /**
     * Both arguments are ignored here; Google Pay binds the client to the activity and the
     * options' environment.
     */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        private WalletOptions() {
        }

        public static final class Builder {
            /** A client that is never ready needs no environment. */
            public Builder setEnvironment(int environment) {
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
