/*
 * Reports whether data roaming is enabled as the string "true" or "false", or "FAILURE" when the
 * TelephonyManager is null, so the result is always a String.
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class DataRoamingProvider implements Loader {
   public final TelephonyManager telephonyManager;

   public DataRoamingProvider(TelephonyManager telephonyManager) {
      this.telephonyManager = telephonyManager;
   }

   @Override
   public final Object load() throws Throwable {
      return this.telephonyManager == null?"FAILURE":String.valueOf((this.telephonyManager).isDataRoamingEnabled());
   }
}
