/*
 * Names a subscription's type. Code 0 is a local SIM and 1 a remote one, matching
 * SubscriptionManager's SUBSCRIPTION_TYPE constants; any other code is UNKNOWN.
 */
package unnamed;

import android.telephony.SubscriptionInfo;

public final class SubscriptionTypeProvider implements Loader {
   public final SubscriptionInfo subscriptionInfo;

   public SubscriptionTypeProvider(SubscriptionInfo subscriptionInfo) {
      this.subscriptionInfo = subscriptionInfo;
   }

   @Override
   public final Object load() throws Throwable {
      switch(this.subscriptionInfo.getSubscriptionType()) {
      case 0:
         return "LOCAL";
      case 1:
         return "REMOTE";
      default:
         return "UNKNOWN";
      }
   }
}
