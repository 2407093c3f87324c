/*
 * Completion action for FeedbackRepository.sendAnswer that removes the "feedback" key from
 * preferences once the answer has been accepted.
 */
package app.account.flow;

import io.reactivex.functions.Action;

public final class FeedbackSendAction implements Action {
  public final FeedbackRepository feedbackRepository;

  public FeedbackSendAction(FeedbackRepository feedbackRepository) {
    this.feedbackRepository = feedbackRepository;
  }

  @Override
  public final void run() {
    FeedbackRepository repository = this.feedbackRepository;
    repository.prefs.remove("feedback");
  }
}
