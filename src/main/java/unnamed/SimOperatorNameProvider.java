/*
 * Reports the SIM's service provider name as TelephonyManager returns it, or "FAILURE" when no
 * TelephonyManager was supplied.
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class SimOperatorNameProvider implements Loader {
   public final TelephonyManager telephonyManager;

   public SimOperatorNameProvider(TelephonyManager telephonyManager) {
      this.telephonyManager = telephonyManager;
   }

   @Override
   public final Object load() throws Throwable {
      return this.telephonyManager == null?"FAILURE":(this.telephonyManager).getSimOperatorName();
   }
}
