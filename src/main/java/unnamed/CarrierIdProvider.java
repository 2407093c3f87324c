/*
 * Reports one subscription's carrier id, boxed as an Integer, as this Loader's result.
 */
package unnamed;

import android.telephony.SubscriptionInfo;

public final class CarrierIdProvider implements Loader {
   public final SubscriptionInfo subscriptionInfo;

   public CarrierIdProvider(SubscriptionInfo subscriptionInfo) {
      this.subscriptionInfo = subscriptionInfo;
   }

   @Override
   public final Object load() throws Throwable {
      return Integer.valueOf((this.subscriptionInfo).getCarrierId());
   }
}
