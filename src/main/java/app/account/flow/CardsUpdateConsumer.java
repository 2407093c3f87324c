/*
 * Passes a card list to PaymentMethodRepository.updateCards, exactly as CardsRefreshConsumer does;
 * there the list is copied and the selected card is re-emitted when one is found.
 */
package app.account.flow;

import com.main.gopuff.data.entity.PaymentMethodEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CardsUpdateConsumer implements Consumer<List<? extends PaymentMethodEntity>> {
  public final PaymentMethodRepository repository;

  public CardsUpdateConsumer(PaymentMethodRepository repository) {
    this.repository = repository;
  }

  @Override
  public void accept(List<? extends PaymentMethodEntity> creditCards) {
    PaymentMethodRepository.updateCards(this.repository, creditCards);
  }
}
