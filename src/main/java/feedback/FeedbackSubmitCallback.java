/*
 * Observer for a feedback answer submission. On completion it records the submitted sentiment in
 * the presenter's feedback, hides progress, sets the thumbs and shows the matching follow-up. On
 * failure it runs the inherited error handling and shows the follow-up only when showOnError is
 * set.
 */
package feedback;

import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;

import com.main.gopuff.data.entity.order.Feedback;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSubmitCallback extends ViewBoundPresenter.CompletableViewObserver {
    public final FeedbackPresenter presenter;
    public final boolean positive;
    public final boolean showOnError;

    @Override
    public void onError(Throwable e) {
        // The base handling runs first, and the follow-up for the attempted answer is shown only
        // if the caller asked for it.
        super.onError(e);
        if (this.showOnError) {
            FeedbackPresenter.showFeedback(this.presenter, this.positive);
        }
    }

    public FeedbackSubmitCallback(FeedbackPresenter feedbackPresenter, boolean positive, boolean showOnError, BaseView view) {
        feedbackPresenter.super(view);
        this.presenter = feedbackPresenter;
        this.positive = positive;
        this.showOnError = showOnError;
    }

    @Override
    public void onComplete() {
        FeedbackPresenter feedbackPresenter = this.presenter;
        Feedback currentFeedback = feedbackPresenter.feedback;
        Intrinsics.checkNotNull(currentFeedback);
        // The feedback is replaced with a copy that carries the submitted answer, so a later
        // submitAnswer for the same sentiment sends nothing.
        feedbackPresenter.feedback = currentFeedback.copy(currentFeedback.questionText, this.positive, currentFeedback.questionId, currentFeedback.webviewLink, currentFeedback.negativeWebviewLink, currentFeedback.orderId);
        BaseView baseView2 = feedbackPresenter.getView();
        Intrinsics.checkNotNull(baseView2);
        ((FeedbackView) baseView2).setProgressVisible(false);
        BaseView baseView1 = this.presenter.getView();
        Intrinsics.checkNotNull(baseView1);
        ((FeedbackView) baseView1).setThumbsState(this.positive);
        FeedbackPresenter.showFeedback(this.presenter, this.positive);
    }
}
