/*
 * View the subscription flow drives: one call shows a computed availability, the other toggles the
 * banner.
 */
package app.subscription;

import app.mvp.BaseView;

import app.subscription2.SubscriptionAvailability;

public interface SubscriptionView extends BaseView {
    void showSubscriptionState(SubscriptionAvailability subscriptionAvailability);

    void setBannerVisible(boolean show);
}
