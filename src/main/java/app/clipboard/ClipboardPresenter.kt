/*
 * Listens on the event bus for RequestEvent and, when the type matches, copies the event text
 * through ClipboardHelper and shows a confirmation toast; register must be called before any event
 * arrives.
 */
package app.clipboard

import app.account.support.ClipboardHelper
import app.mvp.base.ViewBoundPresenter
import com.main.gopuff.R
import com.main.gopuff.data.entity.trial.RequestEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClipboardPresenter(private val copyToClipboardManager: ClipboardHelper) :
    ViewBoundPresenter<ToastView>() {
    override fun register(eventBus: org.greenrobot.eventbus.EventBus) {
        eventBus.register(this)
    }

    override fun unregister(eventBus: org.greenrobot.eventbus.EventBus) {
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestEvent(event: RequestEvent) {
        // the action type at ordinal 5 asks for the event text to be copied
        if (event.type.ordinal == 5) {
            // Throws if text is null, and the toast is skipped when no view is attached.
            copyToClipboardManager.copyToClipboard(event.text!!)
            view?.showToast(R.string.message_copied)
        }
    }
}
