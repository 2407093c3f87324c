/*
 * Loads the device identifier for one SIM slot and returns it hashed; a null or empty value is
 * returned unhashed. A null telephony service makes load throw instead of returning "FAILURE".
 */
package unnamed;

import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class ImeiProvider implements Loader {
    public final TelephonyManager telephonyManager;
    public final int slotIndex;

    public ImeiProvider(TelephonyManager telephonyManager, int i) {
        this.telephonyManager = telephonyManager;
        this.slotIndex = i;
    }

    @Override
    public final Object load() throws Throwable {
        String imei = this.telephonyManager.getImei(this.slotIndex);
        return TextUtils.isEmpty(imei) ? imei : Formatter.hash(imei);
    }
}
