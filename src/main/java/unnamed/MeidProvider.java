/*
 * Loads the MEID for one SIM slot and returns it hashed; a null or empty value is returned
 * unhashed. A null telephony service makes load throw instead of returning "FAILURE".
 */
package unnamed;

import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class MeidProvider implements Loader {
    public final TelephonyManager telephonyManager;
    public final int slotIndex;

    public MeidProvider(TelephonyManager telephonyManager, int i) {
        this.telephonyManager = telephonyManager;
        this.slotIndex = i;
    }

    @Override
    public final Object load() throws Throwable {
        String meid = this.telephonyManager.getMeid(this.slotIndex);
        return TextUtils.isEmpty(meid) ? meid : Formatter.hash(meid);
    }
}
