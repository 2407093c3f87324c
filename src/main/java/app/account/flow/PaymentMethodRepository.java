/*
 * Holds the user's payment cards in memory along with the currently selected card. Server calls
 * fetch a client token and create cards. updateCards and the card consumers replace or prepend to
 * the cards list and push the chosen card into selectedCard, while the last used card id lives in
 * CreditCardPrefs.
 */
package app.account.flow;

import android.content.Context;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.main.gopuff.data.entity.GetClientTokenResponseEntity;
import com.main.gopuff.data.entity.PaymentMethodEntity;
import com.main.gopuff.data.entity.request.AddNewCardParams;
import com.main.gopuff.data.source.api.CardsService;
import com.main.gopuff.data.source.api.PaymentMethodsService;

import app.storage.prefs.CreditCardPrefs;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class PaymentMethodRepository {

    public interface PaymentMethodListener {

        void onPaymentMethodSelected(PaymentMethodEntity entity);
    }

    /**
     * Returns null for an empty list or a negative id; otherwise it returns the matching card, or
     * the first card when none matches. Example: with cards 3 and 8, looking up 8 gives card 8, 5
     * gives card 3, and -1 gives null.
     */
    public final PaymentMethodEntity findCardById(long cardId) {
        if (this.cards.isEmpty() || cardId < 0) {
           return null;
        }
        for (PaymentMethodEntity card : this.cards) {
            if (card.id == cardId) {
               return card;
            }
        }
       return this.cards.get(0);
    }

    public final CreditCardPrefs cardsPrefs;

    public final CardsService cardsService;

    public final PaymentMethodsService paymentMethodsService;

    public final LinkedList<PaymentMethodListener> listeners = new LinkedList<>();

    /**
     * A BehaviorRelay replays the latest card to each new subscriber and never terminates.
     */
    public final BehaviorRelay<PaymentMethodEntity> selectedCard = BehaviorRelay.create();

    public List<PaymentMethodEntity> cards = new ArrayList<>();

    public PaymentMethodRepository(Context context, CreditCardPrefs cardsPrefs, CardsService cardsService, PaymentMethodsService paymentMethodsService) {
        this.cardsPrefs = cardsPrefs;
        this.cardsService = cardsService;
        this.paymentMethodsService = paymentMethodsService;
    }

    public final Single<GetClientTokenResponseEntity> fetchClientToken() {
        return cardsService.getClientToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Saves the card Braintree tokenised (its nonce, with the device data) as the user's new card,
     * first in the list. The reason the screen was opened for travels back with the card.
     */
    public final Single<PaymentMethodEntity> createCard(String nonce, String deviceData, String reason) {
        return cardsService.createCreditCard(new AddNewCardParams(new AddNewCardParams.Card(nonce, deviceData)))
            .doOnSuccess(card -> {
                // Unlike CardSavedConsumer, this only prepends the card; it neither stores it as
                // last used nor emits it as selected.
                card.reason = reason;
                cards.add(0, card);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public static final void updateCards(PaymentMethodRepository repository, List<? extends PaymentMethodEntity> creditCards) {
        // The incoming list is copied, so later changes to it do not reach the cache.
        repository.cards = new ArrayList<>(creditCards);
        PaymentMethodEntity entity = repository.findCardById(repository.cardsPrefs.getLastUsedCardId());
        // With an empty list no card is emitted, and the relay keeps its previous value.
        if (entity != null) {
            repository.selectedCard.accept(entity);
        }
    }

}
