/*
 * Dagger factory that produces a new FeedbackRepository on each get call. It uses the feedback
 * service and preference manager supplied by its two providers.
 */
package app.account.flow;

import app.storage.prefs.PrefManager;

import com.main.gopuff.data.source.api.FeedbackService;

import javax.inject.Provider;

public final class FeedbackPresenterFactory implements dagger.internal.Factory<FeedbackRepository> {
    public final Provider<FeedbackService> feedbackServiceProvider;
    public final Provider<PrefManager> prefsProvider;

    public FeedbackPresenterFactory(Provider<FeedbackService> feedbackServiceProvider, Provider<PrefManager> prefsProvider) {
        this.feedbackServiceProvider = feedbackServiceProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Both providers are queried on every call, so each repository gets whatever instances they
     * return at that moment.
     */
    public FeedbackRepository get() {
        return new FeedbackRepository((FeedbackService) this.feedbackServiceProvider.get(), (PrefManager) this.prefsProvider.get());
    }
}
