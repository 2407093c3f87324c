/*
 * Presenter for a WebCartView that listens on the EventBus between register and unregister and
 * turns bus events and lifecycle calls into view actions. Its URL path checks webUrl, resolves it
 * asynchronously through AttributionResolver, and passes the result to showTitle. Invalid or
 * failing URLs call hideRetry instead. webUrl is lateinit, so it must be set before
 * onViewDestroyed or onUrlOpened runs.
 */
package app.factory

import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import app.analytics.event.ImpressionEvent
import app.analytics.event.ScrollEvent
import app.attribution2.AttributionResolver
import app.cart.web.CartWebPresenter
import app.cart.web.WebCartView
import app.logging.Logger
import app.mvp.base.ViewBoundPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InternalWebViewPresenter(val urlDecorator: AttributionResolver) : ViewBoundPresenter<WebCartView>(), CartWebPresenter {
    lateinit var webUrl: String
    override fun onViewReady() {
        view?.hideRetry()
    }

    override fun register(eventBus: EventBus) {
        eventBus.register(this)
    }

    override fun onBackPressed() {
        view?.hideCheckout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoveToBackground(event: ImpressionEvent) {
        view?.showDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoveToForeground(event: ScrollEvent) {
        view?.showEmptyCart()
    }

    override fun unregister(eventBus: EventBus) {
        eventBus.unregister(this)
    }


    override fun onViewDestroyed() {
        // Example: an empty webUrl, or text such as "not a url", fails Patterns.WEB_URL and stops
        // here.
        if (TextUtils.isEmpty(webUrl) || !Patterns.WEB_URL.matcher(webUrl).matches()) {
            view?.hideRetry()
            return
        }

        try {
            val uri = Uri.parse(webUrl)
            view?.getViewContext()?.let {
                urlDecorator.resolveUri(it, uri).subscribe { decoratedUri ->
                    Logger.log(TAG, "load decorated url : $decoratedUri")
                    // The view is read again when the result arrives, so a view detached in the
                    // meantime is skipped.
                    view?.showTitle(decoratedUri.toString())
                }
            }
        } catch (e: Exception) {
            view?.hideRetry()
        }
    }

    /**
     * The uri argument is ignored. The stored webUrl is what gets checked and resolved.
     */
    override fun onUrlOpened(uri: Uri) {
        onViewDestroyed()
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        return true
    }

    companion object {
        private const val TAG = "InternalWebViewPresenter"
    }
}
