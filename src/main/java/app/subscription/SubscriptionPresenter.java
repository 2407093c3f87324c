/*
 * Holds the collaborators and mutable state for the subscription banner flow. CreditCardsObserver,
 * SubscriptionStateZip and SubscriptionObserver read and write these fields directly instead of
 * calling methods on the presenter.
 */
package app.subscription;

import app.mvp.base.BasePresenter;

import app.account.support.AddressPreferences;
import app.account.flow.AuthRepository;
import app.account.flow.BrandPhraseRepository;
import app.account.flow.PaymentMethodRepository;
import app.subscription2.SubscriptionAvailability;

public final class SubscriptionPresenter extends BasePresenter {
    /**
     * The observers call this without a null check, so it has to be set before any of their
     * callbacks fire.
     */
    public SubscriptionView view;
    /**
     * Last computed availability; null before the first result and after a failed request.
     */
    public SubscriptionAvailability subscriptionState;
    public final AddressPreferences addressManager;
    public final PaymentMethodRepository cardsApi;
    public final AuthRepository usersRepository;
    public final BrandPhraseRepository brandPhrasesRepository;

    public SubscriptionPresenter(
            AddressPreferences addressManager,
            PaymentMethodRepository cardsApi,
            AuthRepository usersRepository,
            BrandPhraseRepository brandPhrasesRepository
    ) {
        super();
        this.addressManager = addressManager;
        this.cardsApi = cardsApi;
        this.usersRepository = usersRepository;
        this.brandPhrasesRepository = brandPhrasesRepository;
    }
}
