/*
 * Reports the network operator code from TelephonyManager after
 * AppUtils.Device.Telephony.formatOperator formats it, or "FAILURE" when the TelephonyManager is
 * null.
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class NetworkOperatorProvider implements Loader {
   public final TelephonyManager telephonyManager;

   public NetworkOperatorProvider(TelephonyManager telephonyManager) {
      this.telephonyManager = telephonyManager;
   }

   @Override
   public final Object load() throws Throwable {
      return this.telephonyManager == null?"FAILURE":AppUtils.Device.Telephony.formatOperator((this.telephonyManager).getNetworkOperator());
   }
}
