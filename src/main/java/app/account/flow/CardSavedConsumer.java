/*
 * Applies a newly saved card to PaymentMethodRepository: tags it with the reason, stores its id as
 * the last used card, puts it first in the card list, tells each listener, then emits it on
 * selectedCard.
 */
package app.account.flow;

import com.main.gopuff.data.entity.PaymentMethodEntity;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

public final class CardSavedConsumer implements Consumer<PaymentMethodEntity> {

  public final PaymentMethodRepository repository;

  public final String reason;

  public CardSavedConsumer(PaymentMethodRepository repository, String reason) {
    this.repository = repository;
    this.reason = reason;
  }

  @Override
  public void accept(PaymentMethodEntity entity) {

    // Save as the current card
    PaymentMethodRepository repo = this.repository;
    PaymentMethodEntity cardEntity = entity;
    cardEntity.reason = this.reason;
    repo.cardsPrefs.preferences.edit().putLong("last_used_card_id", cardEntity.id).apply();
    // Index 0 keeps the newest card first, matching the ordering used by createCard.
    repo.cards.add(0, cardEntity);
    Iterator iterator = repo.listeners.iterator();

    while(iterator.hasNext()) {
      PaymentMethodRepository.PaymentMethodListener listener = (PaymentMethodRepository.PaymentMethodListener)iterator.next();
      listener.onPaymentMethodSelected(cardEntity);
    }

    // The relay is updated last, so listeners have already run by the time relay subscribers see
    // the card.
    repo.selectedCard.accept(cardEntity);
  }
}
