/*
 * Reports the ISO country code of the current network as TelephonyManager gives it, or "FAILURE"
 * when no TelephonyManager is available.
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class NetworkCountryProvider implements Loader {
   public final TelephonyManager telephonyManager;

   public NetworkCountryProvider(TelephonyManager telephonyManager) {
      this.telephonyManager = telephonyManager;
   }

   @Override
   public final Object load() throws Throwable {
      return this.telephonyManager == null?"FAILURE":(this.telephonyManager).getNetworkCountryIso();
   }
}
