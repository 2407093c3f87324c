/*
 * Final step of the subscription banner request. On success it stores the SubscriptionAvailability
 * on the presenter, shows it, and sets banner visibility from its enabled flag. On failure it
 * clears the stored state and hides the banner. Its subscription is added to the presenter's
 * disposables so the presenter can cancel it.
 */
package app.subscription;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.subscription2.SubscriptionAvailability;

public final class SubscriptionObserver implements SingleObserver {
    public final SubscriptionPresenter presenter;

    @Override
    public void onError(Throwable e) {
        presenter.subscriptionState = null;
        presenter.view.setBannerVisible(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object value) {
        SubscriptionAvailability subscriptionState = (SubscriptionAvailability) value;
        presenter.subscriptionState = subscriptionState;
        presenter.view.showSubscriptionState(subscriptionState);
        presenter.view.setBannerVisible(subscriptionState.enabled);
    }

    public SubscriptionObserver(SubscriptionPresenter presenter) {
        this.presenter = presenter;
    }
}
