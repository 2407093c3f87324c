/*
 * Loads the part of the network operator code after its first three characters from the telephony
 * service. It returns the "FAILURE" marker when there is no service or the code is too short.
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class CarrierNameProvider implements Loader {
    public final TelephonyManager telephonyManager;

    @Override
    public final Object load() throws Throwable {
        String result;
        TelephonyManager telephonyManager = this.telephonyManager;
        if (telephonyManager == null) {
            result = "FAILURE";
        } else {
            String networkOperator = telephonyManager.getNetworkOperator();
            // Android reports the country code as the first three digits, so for "310260" this
            // returns "260". Both "310" and null give "FAILURE".
            if (networkOperator != null && networkOperator.length() > 3) {
                result = networkOperator.substring(3);
            } else {
                result = "FAILURE";
            }
        }
        return result;
    }

    public CarrierNameProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }
}
