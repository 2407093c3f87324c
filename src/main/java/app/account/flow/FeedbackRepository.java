/*
 * Sends a feedback answer for an order and clears the stored "feedback" entry through
 * FeedbackSendAction, but only when the request completes. On error the entry stays stored.
 */
package app.account.flow;

import com.main.gopuff.data.entity.AnswerParams;
import com.main.gopuff.data.source.api.FeedbackService;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.storage.prefs.PrefManager;

public final class FeedbackRepository {

    public final FeedbackService feedbackService;
    public final PrefManager prefs;

    public FeedbackRepository(FeedbackService feedbackService, PrefManager prefManager) {
        this.feedbackService = feedbackService;
        this.prefs = prefManager;
    }


    /**
     * Posts the answer for the order's feedback question; once the server takes it, the pending
     * "feedback" entry is cleared.
     */
    public final Completable sendAnswer(String orderId, AnswerParams answer) {
        return feedbackService.sendAnswer(orderId, answer)
            .doOnComplete(new FeedbackSendAction(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
