/*
 * Reacts to each card emitted by the selected-card stream that MixUserSync subscribes it to. It
 * sends the choice to the trial service on the io scheduler and hands the reply to
 * MixUserCardUpdater on the main thread; a failure only prints a stack trace.
 */
package app.account.support;

import com.main.gopuff.data.entity.PaymentMethodEntity;
import com.main.gopuff.data.entity.trial.MixUserInfo;
import com.main.gopuff.data.entity.trial.UpdateMixUserParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class CardSelectionHandler<T> implements Consumer {
    public final MixUserSync sync;

    @Override
    public void accept(Object value) {
        PaymentMethodEntity entity = (PaymentMethodEntity) value;
        MixUserInfo info = this.sync.mixUserState.getValue();
        // A missing cached state also triggers the update, while a matching id skips the network
        // call: for example, cached paymentId 7 with selected card id 7 sends nothing.
        if (info == null || info.paymentId != entity.id) {
            this.sync.trialService.updateMixUserCard(new UpdateMixUserParams(null, Long.valueOf(entity.id))).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MixUserCardUpdater<>(this, entity), StackTraceLogger.instance);
        }

    }

    public CardSelectionHandler(MixUserSync sync) {
        this.sync = sync;
    }
}
