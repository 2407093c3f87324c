/*
 * Reports one subscription's ICC id. A null or empty value is passed through unchanged, and any
 * other value goes through IdEncoder.encode.
 */
package unnamed;

import android.telephony.SubscriptionInfo;
import android.text.TextUtils;

public final class IccIdProvider implements Loader {
   public final SubscriptionInfo subscriptionInfo;

   public IccIdProvider(SubscriptionInfo subscriptionInfo) {
      this.subscriptionInfo = subscriptionInfo;
   }

   @Override
   public final Object load() throws Throwable {
      String iccId = this.subscriptionInfo.getIccId();
      return TextUtils.isEmpty(iccId)?iccId:IdEncoder.encode(iccId);
   }
}
