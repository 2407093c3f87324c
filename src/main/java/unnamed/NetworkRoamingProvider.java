/*
 * Reports whether the device is roaming on the current network as "true" or "false", or "FAILURE"
 * when no TelephonyManager was given.
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class NetworkRoamingProvider implements Loader {
   public final TelephonyManager telephonyManager;

   public NetworkRoamingProvider(TelephonyManager telephonyManager) {
      this.telephonyManager = telephonyManager;
   }

   @Override
   public final Object load() throws Throwable {
      return this.telephonyManager == null?"FAILURE":String.valueOf((this.telephonyManager).isNetworkRoaming());
   }
}
