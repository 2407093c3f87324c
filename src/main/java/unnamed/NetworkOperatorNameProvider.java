/*
 * Reports the current network operator's name exactly as TelephonyManager returns it, or "FAILURE"
 * when the TelephonyManager is null.
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class NetworkOperatorNameProvider implements Loader {
   public final TelephonyManager telephonyManager;

   public NetworkOperatorNameProvider(TelephonyManager telephonyManager) {
      this.telephonyManager = telephonyManager;
   }

   @Override
   public final Object load() throws Throwable {
      return this.telephonyManager == null?"FAILURE":(this.telephonyManager).getNetworkOperatorName();
   }
}
