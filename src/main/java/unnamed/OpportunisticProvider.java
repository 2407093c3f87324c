/*
 * Reports whether one subscription is opportunistic, as a Boolean boxed from
 * SubscriptionInfo.isOpportunistic.
 */
package unnamed;

import android.telephony.SubscriptionInfo;

public final class OpportunisticProvider implements Loader {
   public final SubscriptionInfo subscriptionInfo;

   public OpportunisticProvider(SubscriptionInfo subscriptionInfo) {
      this.subscriptionInfo = subscriptionInfo;
   }

   @Override
   public final Object load() throws Throwable {
      return (this.subscriptionInfo).isOpportunistic();
   }
}
