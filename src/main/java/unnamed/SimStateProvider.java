/*
 * Reads the numeric SIM state for one slot and converts it to a name through
 * AppUtils.Device.Telephony.simStateName. A null telephony service makes load throw rather than
 * return "FAILURE".
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class SimStateProvider implements Loader {
    public final TelephonyManager telephonyManager;
    public final int slotIndex;

    public SimStateProvider(TelephonyManager telephonyManager, int i) {
        this.telephonyManager = telephonyManager;
        this.slotIndex = i;
    }

    @Override
    public final Object load() throws Throwable {
        return AppUtils.Device.Telephony.simStateName(this.telephonyManager.getSimState(this.slotIndex));
    }
}
