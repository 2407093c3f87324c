/*
 * Names the device's phone type for reporting, or returns "FAILURE" when the TelephonyManager is
 * null.
 */
package unnamed;

import android.telephony.TelephonyManager;

public final class PhoneTypeProvider implements Loader {
   public final TelephonyManager telephonyManager;

   public PhoneTypeProvider(TelephonyManager telephonyManager) {
      this.telephonyManager = telephonyManager;
   }

   @Override
   public final Object load() throws Throwable {
      if(this.telephonyManager == null) {
         return "FAILURE";
      } else {
         // Codes 0 to 3 match TelephonyManager's PHONE_TYPE_NONE, GSM, CDMA and SIP constants; any
         // other value becomes UNKNOWN.
         switch((this.telephonyManager).getPhoneType()) {
         case 0:
            return "NONE";
         case 1:
            return "GSM";
         case 2:
            return "CDMA";
         case 3:
            return "SIP";
         default:
            return "UNKNOWN";
         }
      }
   }
}
