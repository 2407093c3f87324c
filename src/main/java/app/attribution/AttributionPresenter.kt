/*
 * Forwards attribution and conversion-data results from EventBus to the bound AttributionView, on
 * the main thread. Each subscriber method passes one field of its event to the matching view
 * callback, and the event is dropped when no view is bound. Events arrive only between register
 * and unregister.
 */
package app.attribution

import app.mvp.base.ViewBoundPresenter
import com.main.gopuff.data.entity.trial.AppOpenAttributionEvent
import com.main.gopuff.data.entity.trial.AttributionFailureEvent
import com.main.gopuff.data.entity.trial.ConversionDataFailEvent
import com.main.gopuff.data.entity.trial.ConversionDataSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AttributionPresenter : ViewBoundPresenter<AttributionView>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppOpenAttributionEvent(event: AppOpenAttributionEvent) {
        view?.onAppOpenAttribution(event.conversionData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttributionFailureEvent(event: AttributionFailureEvent) {
        view?.onAttributionFailure(event.errorMessage)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversionDataFailEvent(event: ConversionDataFailEvent) {
        view?.onConversionDataFail(event.errorMessage)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversionDataSuccessEvent(event: ConversionDataSuccessEvent) {
        view?.onConversionDataSuccess(event.conversionData)
    }

    /**
     * All four subscriber methods are registered together; unregister must be called with the same
     * bus, or the bus keeps a reference to this presenter.
     */
    override fun register(eventBus: EventBus) {
        eventBus.register(this)
    }

    override fun unregister(eventBus: EventBus) {
        eventBus.unregister(this)
    }
}
