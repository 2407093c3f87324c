/*
 * Derives how a subscription offer is shown from the subscription's status. With no status, the
 * result is AVAILABLE_FOR_TRIAL when a trial is available, otherwise AVAILABLE. ACTIVE_LAST_PERIOD
 * maps to itself, CANCELLED maps to AVAILABLE, and every other status maps to
 * AVAILABLE_FOR_UPDATE.
 */
package app.subscription2

import com.main.gopuff.data.entity.subscription.SubscriptionEntity

class SubscriptionAvailability(@JvmField val brandPhrase: String, subscription: SubscriptionEntity, isTrialAvailable: Boolean, @JvmField val enabled: Boolean) {
    /**
     * Being a var, this can later be set to values the initial mapping never yields, such as
     * UNSUBSCRIBED.
     */
    var availability: Availability = when (subscription.status) {
        null -> if (isTrialAvailable) Availability.AVAILABLE_FOR_TRIAL else Availability.AVAILABLE
        SubscriptionStatus.ACTIVE_LAST_PERIOD -> Availability.ACTIVE_LAST_PERIOD
        SubscriptionStatus.CANCELLED -> Availability.AVAILABLE
        else -> Availability.AVAILABLE_FOR_UPDATE
    }

    enum class Availability {
        ACTIVE_LAST_PERIOD,
        AVAILABLE_FOR_TRIAL,
        AVAILABLE_FOR_UPDATE,
        AVAILABLE,
        UNSUBSCRIBED,
        UNSUBSCRIBED_FROM_TRIAL,
        ;
    }
}
