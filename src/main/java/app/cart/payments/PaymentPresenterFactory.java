/*
 * A Dagger factory that builds a new PaymentPresenter on each get() call from four injected
 * providers.
 */
package app.cart.payments;

import app.account.flow.AuthRepository;
import app.account.flow.PaymentMethodRepository;
import app.account.support.SessionManager;
import app.analytics.event.ApplicationEventManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {
    public final Provider<AuthRepository> analytics;
    public final Provider<ApplicationEventManager> eventBus;
    public final Provider<PaymentMethodRepository> paymentMethodsRepository;
    public final Provider<SessionManager> paymentService;

    @Override
    public PaymentPresenter get() {
        // Each provider is queried on every call, in constructor order: SessionManager,
        // PaymentMethodRepository, ApplicationEventManager, AuthRepository. Keep this order if the
        // constructor changes.
        return new PaymentPresenter(this.paymentService.get(), this.paymentMethodsRepository.get(), this.eventBus.get(), this.analytics.get());
    }

    public PaymentPresenterFactory(Provider<SessionManager> provider, Provider<PaymentMethodRepository> provider2, Provider<ApplicationEventManager> provider3, Provider<AuthRepository> provider4) {
        this.paymentService = provider;
        this.paymentMethodsRepository = provider2;
        this.eventBus = provider3;
        this.analytics = provider4;
    }
}
