package app.attribution

import android.app.Application
import app.attribution2.AttributionParams
import app.attribution2.ConversionListener
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversionDataTest {
    /** The page's side of the bridge: what it was handed, in order. */
    private val handed = mutableListOf<Any>()
    private val page = object : AttributionView {
        override fun onAppOpenAttribution(conversionData: Map<String, String>) { handed.add(conversionData) }
        override fun onAttributionFailure(errorMessage: String) { handed.add(errorMessage) }
        override fun onConversionDataFail(errorMessage: String) { handed.add(errorMessage) }
        override fun onConversionDataSuccess(conversionData: Map<String, Any>) { handed.add(conversionData) }
        override fun getViewContext() = RuntimeEnvironment.getApplication()
        override fun hideLoading() {}
        override fun handleEvent(params: AttributionParams?) {}
        override fun showDialog(title: String?, message: String?) {}
        override fun showTitle(title: String?) {}
        override fun setProgressVisible(visible: Boolean) {}
    }

    @Test
    fun appsFlyerConversionDataReachesThePageWhileItListens() {
        val bus = EventBus()
        val presenter = AttributionPresenter()
        presenter.setView(page)
        presenter.register(bus)
        val listener = ConversionListener(bus)
        listener.onConversionDataSuccess(mapOf("media_source" to "mail", "is_first_launch" to true))
        listener.onAppOpenAttribution(mapOf("link" to "gopuff://open/home"))
        listener.onAttributionFailure("timeout")
        presenter.unregister(bus)
        listener.onConversionDataFail("late")
        assertEquals(listOf(mapOf("media_source" to "mail", "is_first_launch" to true), mapOf("link" to "gopuff://open/home"), "timeout"), handed)
    }
}
