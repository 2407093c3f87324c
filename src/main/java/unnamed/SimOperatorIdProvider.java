/*
 * Reads the SIM operator code and runs it through AppUtils.Device.Telephony.formatOperator before
 * returning it. It returns the "FAILURE" marker when no telephony service was supplied.
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class SimOperatorIdProvider implements Loader {
    public final TelephonyManager telephonyManager;

    public SimOperatorIdProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object load() throws Throwable {
        TelephonyManager telephonyManager = this.telephonyManager;
        return telephonyManager == null ? "FAILURE" : AppUtils.Device.Telephony.formatOperator(telephonyManager.getSimOperator());
    }
}
