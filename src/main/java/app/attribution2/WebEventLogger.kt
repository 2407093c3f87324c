/*
 * Forwards JavaScript analytics calls and user properties to the optional
 * ApplicationEventManager's event bus; a null manager or bus makes both calls do nothing.
 */
package app.attribution2

import android.webkit.JavascriptInterface
import app.analytics.event.ApplicationEventManager
import app.analytics.event.LogEvent2
import app.analytics.event.LogUserPropertyEvent
import org.json.JSONObject

class WebEventLogger(private val logManager: ApplicationEventManager?) {

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) {
        // Invalid JSON in jsonParams throws inside JSONObject and is caught, so nothing is posted.
        try {
            val msg = "jsonParams : $jsonParams, logManager : $logManager"
            logManager?.eventBus?.post(LogEvent2(name, JSONObject(jsonParams)))
        } catch (e: java.lang.Exception) {
        }
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String) {
        logManager?.eventBus?.post(LogUserPropertyEvent(name, value))
    }
}
