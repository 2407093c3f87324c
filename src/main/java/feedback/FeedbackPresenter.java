/*
 * Presenter for a thumbs-up or thumbs-down feedback question on an order. setView renders either a
 * saved comment, or the question together with any recorded sentiment. submitAnswer sends a
 * changed answer through the repository and subscribes FeedbackSubmitCallback. That callback
 * updates the stored feedback and calls showFeedback, which shows the positive or negative web
 * link, or an empty state. The feedback field must be set and a view attached before any of this
 * runs, because every access is null-checked and throws.
 */
package feedback;

import android.text.TextUtils;

import app.account.flow.FeedbackRepository;
import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;

import com.main.gopuff.data.entity.AnswerParams;
import com.main.gopuff.data.entity.order.Feedback;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackPresenter extends ViewBoundPresenter<FeedbackView> {
    /**
     * When this is non-empty, setView shows the comment instead of the question.
     */
    public String savedComment;

    public final FeedbackRepository feedbackRepository;
    /**
     * Holds the current question and answer, and is replaced by a copy with the new sentiment when
     * a submission completes.
     */
    public Feedback feedback;

    public FeedbackPresenter(FeedbackRepository feedBackRepository, androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager) {
        this.feedbackRepository = feedBackRepository;
    }

    public final void submitAnswer(boolean positive, boolean showOnError) {
        Feedback.Sentiment sentiment = positive ? Feedback.Sentiment.Positive : Feedback.Sentiment.Negative;
        Feedback feedback1 = this.feedback;
        Intrinsics.checkNotNull(feedback1);
        // Sending the answer already recorded does nothing; for example, a second thumbs-up after
        // a positive answer sends no request.
        if (sentiment == feedback1.getSentiment()) {
            return;
        }
        BaseView baseView = getView();
        Intrinsics.checkNotNull(baseView);
        ((FeedbackView)baseView).setProgressVisible(true);
        FeedbackRepository repository = this.feedbackRepository;
        Feedback orderFeedback1 = this.feedback;
        Intrinsics.checkNotNull(orderFeedback1);
        String orderId = orderFeedback1.orderId;
        Intrinsics.checkNotNull(orderId);
        Feedback answerFeedback = this.feedback;
        Intrinsics.checkNotNull(answerFeedback);
        // The request carries the order id, the chosen answer and the question id, and the order
        // id must not be null.
        io.reactivex.Completable completable = repository.sendAnswer(orderId, new AnswerParams(positive, answerFeedback.questionId));
        BaseView baseView2 = getView();
        Intrinsics.checkNotNull(baseView2);
        // showOnError is passed through so a failed request can still show the follow-up for the
        // chosen answer.
        completable.subscribe(new FeedbackSubmitCallback(this, positive, showOnError, baseView2));
    }

    /**
     * A positive answer shows webviewLink through showComment, and a negative one shows
     * negativeWebviewLink through showNotes. If the chosen link is null or empty, both cases fall
     * through to showEmptyState.
     */
    public static final void showFeedback(FeedbackPresenter feedbackPresenter, boolean positive) {
        BaseView baseView4;
        if (positive) {
            Feedback orderFeedback1 = feedbackPresenter.feedback;
            Intrinsics.checkNotNull(orderFeedback1);
            if (!TextUtils.isEmpty(orderFeedback1.webviewLink)) {
                BaseView baseView2 = feedbackPresenter.getView();
                Intrinsics.checkNotNull(baseView2);
                FeedbackView view = (FeedbackView)baseView2;
                Feedback orderFeedback = feedbackPresenter.feedback;
                Intrinsics.checkNotNull(orderFeedback);
                view.showComment(orderFeedback.webviewLink);
                return;
            }
        } else {
            Feedback orderFeedback = feedbackPresenter.feedback;
            Intrinsics.checkNotNull(orderFeedback);
            if (!TextUtils.isEmpty(orderFeedback.negativeWebviewLink)) {
                BaseView baseView3 = feedbackPresenter.getView();
                Intrinsics.checkNotNull(baseView3);
                FeedbackView view = (FeedbackView)baseView3;
                Feedback orderFeedback1 = feedbackPresenter.feedback;
                Intrinsics.checkNotNull(orderFeedback1);
                view.showNotes(orderFeedback1.negativeWebviewLink);
                return;
            }
        }
        baseView4 = feedbackPresenter.getView();
        Intrinsics.checkNotNull(baseView4);
        ((FeedbackView)baseView4).showEmptyState();
    }

    @Override
    public void setView(FeedbackView view) {
        super.setView(view);
        // A saved comment takes priority. Otherwise the question is shown, and the thumbs are set
        // only when a sentiment is already recorded; with no sentiment they are left untouched.
        if (TextUtils.isEmpty(this.savedComment)) {
            Feedback orderFeedback1 = this.feedback;
            Intrinsics.checkNotNull(orderFeedback1);
            view.showQuestion(orderFeedback1.questionText);
            Feedback orderFeedback = this.feedback;
            Intrinsics.checkNotNull(orderFeedback);
            if (orderFeedback.getSentiment() == Feedback.Sentiment.Positive) {
                view.setThumbsState(true);
                return;
            }
            Feedback orderFeedback2 = this.feedback;
            Intrinsics.checkNotNull(orderFeedback2);
            if (orderFeedback2.getSentiment() == Feedback.Sentiment.Negative) {
                view.setThumbsState(false);
                return;
            }
            return;
        }
        view.showComment(this.savedComment);
    }
}
