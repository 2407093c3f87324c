/*
 * Reports the current data network type under the name AppUtils.Device.Telephony.networkTypeName
 * gives it, or "FAILURE" when no TelephonyManager was supplied.
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class DataNetworkTypeProvider implements Loader {
   public final TelephonyManager telephonyManager;

   public DataNetworkTypeProvider(TelephonyManager telephonyManager) {
      this.telephonyManager = telephonyManager;
   }

   @Override
   public final Object load() throws Throwable {
      return this.telephonyManager == null?"FAILURE":AppUtils.Device.Telephony.networkTypeName((this.telephonyManager).getDataNetworkType());
   }
}
