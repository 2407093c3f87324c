/*
 * Feedback screen operations used by FeedbackPresenter and FeedbackSubmitCallback to show the
 * question, the answer state and follow-ups.
 */
package feedback;

import app.mvp.BaseView;

public interface FeedbackView extends BaseView {
    void setThumbsState(boolean positive);

    void showComment(String text);

    void showQuestion(String question);

    void showEmptyState();

    void showNotes(String text);
}
