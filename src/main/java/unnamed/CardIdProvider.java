/*
 * Reports one subscription's SIM card id. The sentinel -1 becomes "UNSUPPORTED" and -2 becomes
 * "UNINITIALIZED"; any other id, such as 7, goes through IdEncoder.encode as the string "7".
 */
package unnamed;

import android.telephony.SubscriptionInfo;

public final class CardIdProvider implements Loader {
   public final SubscriptionInfo subscriptionInfo;

   public CardIdProvider(SubscriptionInfo subscriptionInfo) {
      this.subscriptionInfo = subscriptionInfo;
   }

   @Override
   public final Object load() throws Throwable {
      int cardId = this.subscriptionInfo.getCardId();
      return -1 == cardId?"UNSUPPORTED":(-2 == cardId?"UNINITIALIZED":IdEncoder.encode(String.valueOf(cardId)));
   }
}
