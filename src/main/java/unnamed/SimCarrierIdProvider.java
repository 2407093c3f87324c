/*
 * Loads the SIM-specific carrier name from the telephony service. It gives the "FAILURE" marker
 * only when no service was supplied and otherwise passes the platform's value through.
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class SimCarrierIdProvider implements Loader {
    public final TelephonyManager telephonyManager;

    public SimCarrierIdProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object load() throws Throwable {
        TelephonyManager telephonyManager = this.telephonyManager;
        return telephonyManager == null ? "FAILURE" : telephonyManager.getSimSpecificCarrierIdName();
    }
}
