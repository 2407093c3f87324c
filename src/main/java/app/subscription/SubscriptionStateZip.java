/*
 * Combines the current user profile and a brand phrase into one SubscriptionAvailability. The
 * phrase text, subscription and trial flag are passed through unchanged; only the enabled flag is
 * computed, from the user's flags and the delivery zone of the current address.
 */
package app.subscription;

import io.reactivex.functions.BiFunction;

import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.BrandPhrase;
import com.main.gopuff.data.entity.UserProfileEntity;
import com.main.gopuff.data.entity.delivery_zone.DeliveryZoneEntity;
import com.main.gopuff.data.entity.subscription.SubscriptionEntity;

import app.subscription2.SubscriptionAvailability;

public final class SubscriptionStateZip<T1, T2, R> implements BiFunction {
    public final SubscriptionPresenter presenter;

    @Override
    public Object apply(Object first, Object second) {
        UserProfileEntity userProfile = (UserProfileEntity) first;
        BrandPhrase brandPhrase = (BrandPhrase) second;
        boolean isPremiumAccount = userProfile.isPremiumAccount;
        boolean isSubscriptionEnabled = userProfile.isSubscriptionEnabled;
        boolean isAvailableForTrialSubscription = userProfile.isAvailableForTrialSubscription;
        SubscriptionEntity subscription = userProfile.subscription;
        // Reading text here requires the zipped phrase to be non-null.
        String subscriptionDiscountPhrase = brandPhrase.text;
        boolean enabled;
        // Enabled only when the user's subscription flag is set and the zone does not block it. A
        // missing address, a missing zone, a zone that is not secondary tier, or a premium account
        // each allow it. For example, flag set, secondary-tier zone and not premium gives false,
        // while the same case with a premium account gives true.
        if (isSubscriptionEnabled) {
            AddressEntity currentAddress = presenter.addressManager.getCurrentAddress();
            DeliveryZoneEntity deliveryZone;
            if (currentAddress != null) {
                deliveryZone = currentAddress.deliveryZone;
            } else {
                deliveryZone = null;
            }
            if (deliveryZone == null || !deliveryZone.isSecondaryTier || isPremiumAccount) {
                enabled = true;
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        return new SubscriptionAvailability(subscriptionDiscountPhrase, subscription, isAvailableForTrialSubscription, enabled);
    }

    public SubscriptionStateZip(SubscriptionPresenter presenter) {
        this.presenter = presenter;
    }
}
