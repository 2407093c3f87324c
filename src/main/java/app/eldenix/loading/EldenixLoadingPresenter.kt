/*
 * Starts the SMS receiver when a view attaches. On each loading event for a user with neither a
 * session nor a trial session, it subscribes to the verification manager's event stream with a
 * consumer bound to this presenter. At most one such subscription is kept in loadingSubscription,
 * and unregister disposes it.
 */
package app.eldenix.loading

import app.account.support.SessionManager
import app.attribution2.VerificationManager
import app.attribution2.VerificationRunnable
import app.mvp.BaseView
import app.mvp.base.ViewBoundPresenter
import com.main.gopuff.data.entity.trial.EldenixLoadingEvent
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EldenixLoadingPresenter(@JvmField val verificationCodeManager: VerificationManager,
                              private val sessionManager: SessionManager)
    : ViewBoundPresenter<VerificationView>() {

    private var loadingSubscription: Disposable? = null

    override fun attachView(view: BaseView) {
        super.attachView(view)
        verificationCodeManager.startSmsReceiver()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEldenixLoadingEvent(event: EldenixLoadingEvent) {
        // A user with either kind of session skips the stream entirely, and any existing
        // subscription is left as it is.
        if (sessionManager.hasSession() || sessionManager.hasTrialSession()) {
            return
        }

        // Only one listener is kept on events. Disposing the old one runs VerificationRunnable
        // through doOnDispose.
        loadingSubscription?.dispose()
        loadingSubscription = verificationCodeManager.events
                .doOnDispose(VerificationRunnable(verificationCodeManager))
                .subscribe(VerificationEventConsumer<Any>(this))
    }

    override fun register(eventBus: EventBus) {
        eventBus.register(this)
    }

    override fun unregister(eventBus: EventBus) {
        eventBus.unregister(this)
        // Disposing here also triggers the doOnDispose action, and clearing the field keeps a
        // later dispose call from repeating it.
        loadingSubscription?.dispose()
        loadingSubscription = null
    }
}
