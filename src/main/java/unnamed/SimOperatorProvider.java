/*
 * Loads the part of the SIM operator code after its first three characters. It returns the
 * "FAILURE" marker when there is no telephony service or the code is too short.
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class SimOperatorProvider implements Loader {
    public final TelephonyManager telephonyManager;

    public SimOperatorProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object load() throws Throwable {
        String result;
        TelephonyManager telephonyManager = this.telephonyManager;
        if (telephonyManager == null) {
            result = "FAILURE";
        } else {
            String simOperator = telephonyManager.getSimOperator();
            // Android reports the country code as the first three digits, so for "310260" this
            // returns "260". Both "310" and null give "FAILURE".
            if (simOperator != null && simOperator.length() > 3) {
                result = simOperator.substring(3);
            } else {
                result = "FAILURE";
            }
        }
        return result;
    }
}
