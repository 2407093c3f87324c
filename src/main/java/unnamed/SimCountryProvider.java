/*
 * Loads the SIM's ISO country code from the telephony service. It gives the "FAILURE" marker only
 * when no service was supplied and otherwise passes the platform's value through.
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class SimCountryProvider implements Loader {
    public final TelephonyManager telephonyManager;

    public SimCountryProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object load() throws Throwable {
        TelephonyManager telephonyManager = this.telephonyManager;
        return telephonyManager == null ? "FAILURE" : telephonyManager.getSimCountryIso();
    }
}
