/*
 * Dagger factory for PaymentMethodRepository that builds a new repository on every get() from four
 * providers: context, card preferences, cards service and payment methods service. It holds no
 * instance itself, so the card cache and selected-card relay are shared only where the built
 * repository is reused.
 */
package app.account.flow;

import android.content.Context;

import com.main.gopuff.data.source.api.CardsService;
import com.main.gopuff.data.source.api.PaymentMethodsService;

import app.storage.prefs.CreditCardPrefs;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaymentMethodRepositoryFactory implements Factory<PaymentMethodRepository> {

  public final Provider<Context> contextProvider;

  public final Provider<CreditCardPrefs> cardsPrefsProvider;

  public final Provider<CardsService> cardsServiceProvider;

  public final Provider<PaymentMethodsService> paymentMethodsServiceProvider;

  public PaymentMethodRepositoryFactory(Provider<Context> contextProvider,
      Provider<CreditCardPrefs> cardsPrefsProvider, Provider<CardsService> cardsServiceProvider,
      Provider<PaymentMethodsService> paymentMethodsServiceProvider) {
    this.contextProvider = contextProvider;
    this.cardsPrefsProvider = cardsPrefsProvider;
    this.cardsServiceProvider = cardsServiceProvider;
    this.paymentMethodsServiceProvider = paymentMethodsServiceProvider;
  }

  @Override
  public PaymentMethodRepository get() {
    // Arguments follow the constructor order: context, card prefs, cards service, payment methods
    // service.
    return new PaymentMethodRepository(contextProvider.get(), cardsPrefsProvider.get(), cardsServiceProvider.get(), paymentMethodsServiceProvider.get());
  }
}
