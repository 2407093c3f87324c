/*
 * Holds the activity and client token used to load payment methods. It also defines
 * PaymentMethodModel, the value each step of the loading chain emits or collects. The activity
 * hosts the BraintreeFragment, is used in the Venmo check and is where the fragments are later
 * removed.
 */
package payment.methods;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

import app.res.dimen.JsonUtils;

public final class PaymentMethodsLoader {
    public final AppCompatActivity activity;
    public final String token;

    public static final class PaymentMethodModel {
        /**
         * method is not final, so a model can change after creation, and equality and hashing
         * follow its current value.
         */
        public String method;
        public final Boolean hasCardSetup;

        public PaymentMethodModel(String method, Boolean bool) {
            Intrinsics.checkNotNullParameter(method, "method");
            this.method = method;
            this.hasCardSetup = bool;
        }

        /**
         * Two models are equal when both method and hasCardSetup match, with null matching null.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof PaymentMethodModel) {
                    PaymentMethodModel paymentMethodModel = (PaymentMethodModel) obj;
                    if (Intrinsics.areEqual(this.method, paymentMethodModel.method) && Intrinsics.areEqual(this.hasCardSetup, paymentMethodModel.hasCardSetup)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.method;
            int i = 0;
            // The hash is the method hash times 31 plus the flag hash, with null counting as 0.
            // For example, "x" (hash 120) with TRUE (hash 1231) gives 120 * 31 + 1231 = 4951.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            Boolean bool = this.hasCardSetup;
            if (bool != null) {
                i = bool.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            StringBuilder builder = JsonUtils.newBuilder("PaymentMethodModel(method=");
            // Appends both fields after the opening text, giving output such as
            // PaymentMethodModel(method=paypal, hasCardSetup=null).
            builder.append(this.method);
            builder.append(", hasCardSetup=");
            builder.append(this.hasCardSetup);
            builder.append(")");
            return builder.toString();
        }

        // Default-argument form: the card setup flag is always left null.
        public PaymentMethodModel(String method, Boolean bool, int mask) {
            Intrinsics.checkNotNullParameter(method, "method");
            int defaultsMask = mask & 2;
            this.method = method;
            this.hasCardSetup = null;
        }
    }

    /**
     * Both arguments must be non-null; the token is later used to create the BraintreeFragment.
     */
    public PaymentMethodsLoader(AppCompatActivity activity, String token) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(token, "token");
        this.activity = activity;
        this.token = token;
    }
}
