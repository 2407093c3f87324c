/*
 * A WebView that looks for a BaseActivity.DisposableProvider in its context chain. If it finds
 * one, it exposes two JavaScript interfaces: WebViewBridge, built from that provider's eventBus,
 * moshi and the application event manager, under WebCartAndroid, and WebEventLogger under
 * AnalyticsWebInterface. Without such a provider, no interface is added. WebViewIntegration.inject
 * runs in either case.
 */
package com.main.gopuff.presentation.common.widget

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.webkit.WebView
import com.forter.mobile.fortersdk.integrationkit.WebViewIntegration
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.presentation.common.activities.BaseActivity
import app.analytics.event.ApplicationEventManager
import app.attribution2.WebEventLogger
import app.attribution2.WebViewBridge
import app.data.mapping.WrapperAdapterFactory
import com.squareup.moshi.Moshi
import org.greenrobot.eventbus.EventBus

class EventWebView @JvmOverloads constructor(
    @JvmField val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle,
    defStyleRes: Int = 0
) : WebView(context, attrs, defStyleAttr, defStyleRes) {
    private val cartBridgeName = "WebCartAndroid"
    private val analyticsBridgeName = "AnalyticsWebInterface"
    private var applicationEventManager: ApplicationEventManager? = null

    /**
     * Declared above init, so it is already built when init passes it to WebViewBridge, since
     * property initializers and init blocks run in source order.
     */
    private val moshi = Moshi.Builder()
        .add(WrapperAdapterFactory())
        .build()

    init {
        WebViewIntegration.inject(this)
        var eventBus: EventBus? = null
        var context = context
        // Unwraps ContextWrapper layers until a DisposableProvider is found or a base context that
        // is not a wrapper ends the walk.
        while (context is ContextWrapper) {
            if (context is BaseActivity.DisposableProvider) {
                eventBus = context.eventBus
                break
            }
            context = context.baseContext
        }
        eventBus?.let {
            // If the application is not GoPuffApplication, applicationEventManager stays null and
            // both bridges receive null.
            if (this.context.applicationContext is GoPuffApplication) {
                val appComponent = (this.context.applicationContext as GoPuffApplication).appComponent()
                applicationEventManager = appComponent.applicationEventManager()
            }
            addJavascriptInterface(WebViewBridge(it, moshi, applicationEventManager), cartBridgeName)
            addJavascriptInterface(WebEventLogger(applicationEventManager), analyticsBridgeName)
        }
    }
}
