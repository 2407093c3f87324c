package app.account.flow;

import com.main.gopuff.data.source.api.FeedbackService;

import app.storage.prefs.PrefManager;

/**
 * Holds the feedback service and the prefs whose "feedback" key FeedbackSendAction clears.
 */
public final class FeedbackRepository {

    public final FeedbackService feedbackService;
    public final PrefManager prefs;

    public FeedbackRepository(FeedbackService feedbackService, PrefManager prefManager) {
        this.feedbackService = feedbackService;
        this.prefs = prefManager;
    }

}
