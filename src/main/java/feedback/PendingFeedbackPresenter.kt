/*
 * Finds a pending feedback request and hands it to the detail view as a Bundle through
 * restoreState. Feedback stored in preferences under "feedback" takes priority and is tagged as
 * Push. Otherwise, when the processing flag's view mode is Native, the service's not-yet-answered
 * feedback is fetched and tagged as Backend. While a view is attached, the presenter listens for
 * preference changes, so a new non-empty "feedback" entry repeats the check if the detail is
 * shown.
 */
package feedback

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import app.account.flow.FeedbackRepository
import app.featureflags.FeatureFlag
import app.mvp.BaseView
import app.mvp.base.BasePresenter.SingleViewObserver
import app.mvp.base.ViewBoundPresenter
import app.navigation.ViewMode
import com.main.gopuff.data.entity.order.Feedback
import feedback.FeedbackDialog.Companion.EXTRA_USER_FEEDBACK
import feedback.FeedbackDialog.Companion.EXTRA_USER_FEEDBACK_SOURCE
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PendingFeedbackPresenter(
    private val feedBackRepository: FeedbackRepository,
    private val feedbackDialogTypeFlag: FeatureFlag,
    private val feedbackProcessingTypeFlag: FeatureFlag
) :
    ViewBoundPresenter<FeedbackDetailView>(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    enum class FeedbackSource {
        Push,
        Backend
    }

    /**
     * Unregisters through the underlying SharedPreferences object, pairing with the
     * registerListener call in attachView.
     */
    override fun detach() {
        super.detach()
        feedBackRepository.prefs.preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        feedBackRepository.prefs.registerListener(this)
    }

    fun showPendingFeedback() {
        with(view) {
            if (this == null) return
            // A null result means nothing is stored, which leads to the service branch.
            val pendingFeedback = feedBackRepository.prefs.get("feedback", Feedback::class.java)
            if (pendingFeedback != null) {
                val bundle = Bundle().apply {
                    putParcelable(EXTRA_USER_FEEDBACK, pendingFeedback)
                    putString(EXTRA_USER_FEEDBACK_SOURCE, FeedbackSource.Push.name)
                }
                restoreState(bundle)

                // The stored entry is removed only in Web dialog mode. In any other mode it stays
                // in preferences and is handed over again on the next call.
                if (feedbackDialogTypeFlag.viewMode == ViewMode.Web) {
                    feedBackRepository.prefs.remove("feedback")
                }
            } else if (feedbackProcessingTypeFlag.viewMode == ViewMode.Native) {
                // Fetched on the io scheduler and delivered on the main thread, because
                // FeedbackCallback passes the result to the view.
                feedBackRepository.feedbackService
                    .getNotAnsweredFeedback()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FeedbackCallback(this, this))
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Reacts only to the "feedback" key with a non-empty string value; removals and other keys
        // are ignored. The view must also be attached with its detail shown.
        if (TextUtils.equals(key, "feedback") && !TextUtils.isEmpty(sharedPreferences.getString(key, ""))) {
            val feedbackView = view

            if (feedbackView != null && feedbackView.isDetailShown) {
                showPendingFeedback()
            }
        }
    }

    /**
     * Takes the same view twice: as FeedbackDetailView for restoreState and as BaseView for the
     * parent observer.
     */
    internal inner class FeedbackCallback(
        private val detailView: FeedbackDetailView,
        view: BaseView
    ) : SingleViewObserver<Feedback>(view) {

        override fun onSuccess(feedback: Feedback) {
            val bundle = Bundle().apply {
                putParcelable(EXTRA_USER_FEEDBACK, feedback)
                putString(EXTRA_USER_FEEDBACK_SOURCE, FeedbackSource.Backend.name)
            }
            detailView.restoreState(bundle)
        }

        override fun onError(throwable: Throwable) {
            // ignore
        }
    }
}
