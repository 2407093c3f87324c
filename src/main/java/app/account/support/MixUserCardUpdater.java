/*
 * Handles the trial service's reply after a card change. It rewrites the cached mix user with the
 * payment id from the reply, keeps the cached address id, and then publishes the reply, tagged
 * with the selected card's reason, on MixUserSync's params relay.
 */
package app.account.support;

import com.jakewharton.rxrelay2.PublishRelay;
import com.main.gopuff.data.entity.PaymentMethodEntity;
import com.main.gopuff.data.entity.trial.MixUserInfo;
import com.main.gopuff.data.entity.trial.UserCreditCardParams;
import io.reactivex.functions.Consumer;

public final class MixUserCardUpdater<T> implements Consumer {
    public final CardSelectionHandler parent;
    public final PaymentMethodEntity entity;

    @Override
    public void accept(Object value) {
        UserCreditCardParams userParams = (UserCreditCardParams) value;
        MixUserInfo info = this.parent.sync.mixUserState.getValue();
        if (info != null) {
            // The payment id is taken from the reply rather than from the selected entity, so the
            // cache holds what the server returned.
            this.parent.sync.mixUserState.accept(info.copy(info.addressId, userParams.params.paymentId));
        }

        PublishRelay<TaggedParam> relay = this.parent.sync.userParamsRelay;
        String reason = this.entity.reason;
        relay.accept(new TaggedParam(userParams, reason));
    }

    public MixUserCardUpdater(CardSelectionHandler parent, PaymentMethodEntity entity) {
        this.parent = parent;
        this.entity = entity;
    }
}
