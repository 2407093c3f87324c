/*
 * Turns messages from web page JavaScript into typed events on the injected EventBus. postMessage
 * reads the message field and maps it to a BridgeAction with Moshi. For most actions it then
 * parses the whole raw payload into the matching event class on the io scheduler and posts the
 * result on the main thread. logEvent and setUserProperty repeat WebEventLogger's analytics
 * forwarding through logManager's bus, not the injected one.
 */
package app.attribution2

import android.webkit.JavascriptInterface
import app.analytics.event.ApplicationEventManager
import app.analytics.event.LogEvent2
import app.analytics.event.LogUserPropertyEvent
import app.logging.Logger
import app.res.dimen.JsonUtils.fromJson
import app.bridge.BridgeAction
import com.main.gopuff.data.entity.trial.CcpaEvent
import com.main.gopuff.data.entity.trial.DownloadImageEvent
import com.main.gopuff.data.entity.trial.LoadEvent
import com.main.gopuff.data.entity.trial.LogEvent
import com.main.gopuff.data.entity.trial.LogInEvent
import com.main.gopuff.data.entity.trial.LogoutEvent
import com.main.gopuff.data.entity.trial.OpenEvent
import com.main.gopuff.data.entity.trial.RequestEvent
import com.main.gopuff.data.entity.trial.RequestGeolocationEvent
import com.main.gopuff.data.entity.trial.SelectContactsEvent
import com.main.gopuff.data.entity.trial.SelectEvent
import com.main.gopuff.data.entity.trial.SharingEvent
import com.main.gopuff.data.entity.trial.StorageEvent
import com.main.gopuff.data.entity.trial.StorageEventParsingError
import com.main.gopuff.data.entity.trial.TabbarEvent
import com.main.gopuff.data.entity.trial.UserInfoEvent
import com.squareup.moshi.Moshi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class WebViewBridge(private val eventBus: EventBus,
                    private val moshi: Moshi,
                    private val logManager: ApplicationEventManager?) {

    /**
     * Invalid JSON is caught and nothing is posted; a null logManager or bus also posts nothing.
     */
    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) {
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

    /**
     * Expects a JSON object whose message field names a BridgeAction; each branch parses the full
     * data string, not just message, into its event type.
     */
    @JavascriptInterface
    fun postMessage(data: String) {
        try {
            val json = JSONObject(data)
            Logger.log("MessageHandler", "event : $data")
            // Logged before any parsing, so messages that fail later are still recorded.
            Logger.logEvent("web_view", "event", mapOf("web_view_message" to data, "event_type" to WEB_VIEW_MESSAGE))
            val message = json.getString("message")
            // An exception from the adapter, or the !! on a null result, reaches the outer catch
            // and stops dispatch.
            val action = moshi.adapter(BridgeAction::class.java).fromJsonValue(message)!!

            // subscribe returns at once, so postMessage finishes before the parsed event is
            // posted.
            when(action) {
                BridgeAction.ToggleVisibility -> runAsSingle { fromJson(data, moshi, TabbarEvent::class.java) }.subscribe({
                    eventBus.post(it)
                }, Functions.ON_ERROR_MISSING)
                BridgeAction.UserInfoUpdate -> runAsSingle { fromJson(data, moshi, UserInfoEvent::class.java) }.subscribe({
                    eventBus.post(it)
                }, Functions.ON_ERROR_MISSING)
                // Logout carries no payload, so it posts at once on the calling thread with no
                // parsing.
                BridgeAction.Logout -> eventBus.post(LogoutEvent())
                BridgeAction.Select -> runAsSingle { fromJson(data, moshi, SelectEvent::class.java) }.subscribe({
                    eventBus.post(it)
                }, Functions.ON_ERROR_MISSING)
                BridgeAction.Open -> runAsSingle { fromJson(data, moshi, OpenEvent::class.java) }.subscribe({
                    eventBus.post(it)
                }, Functions.ON_ERROR_MISSING)
                BridgeAction.SelectContacts -> runAsSingle { fromJson(data, moshi, SelectContactsEvent::class.java) }.subscribe({
                    eventBus.post(it)
                }, Functions.ON_ERROR_MISSING)
                BridgeAction.RequestGeolocation -> runAsSingle { fromJson(data, moshi, RequestGeolocationEvent::class.java) }.subscribe({
                    eventBus.post(it)
                }, Functions.ON_ERROR_MISSING)
                BridgeAction.Load -> runAsSingle { fromJson(data, moshi, LoadEvent::class.java) }.subscribe({
                    eventBus.post(it)
                }, Functions.ON_ERROR_MISSING)
                BridgeAction.Request -> runAsSingle { fromJson(data, moshi, RequestEvent::class.java) }.subscribe({
                    eventBus.post(it)
                }, Functions.ON_ERROR_MISSING)
                BridgeAction.Login -> runAsSingle { fromJson(data, moshi, LogInEvent::class.java) }.subscribe({
                    eventBus.post(it)
                }, Functions.ON_ERROR_MISSING)
                BridgeAction.Storage -> runAsSingle { fromJson(data, moshi, StorageEvent::class.java) }.subscribe({
                    // Only Storage has its own error handler: a failed parse still produces
                    // StorageEventParsingError on the bus. Every other branch passes parse errors
                    // to RxJava's missing-error consumer.
                    eventBus.post(it)
                }, { eventBus.post(StorageEventParsingError()) })
                BridgeAction.DownloadImage -> runAsSingle { fromJson(data, moshi, DownloadImageEvent::class.java) }.subscribe({
                    eventBus.post(it)
                }, Functions.ON_ERROR_MISSING)
                BridgeAction.Share -> runAsSingle { fromJson(data, moshi, SharingEvent::class.java) }.subscribe({
                    eventBus.post(it)
                }, Functions.ON_ERROR_MISSING)
                BridgeAction.Log -> runAsSingle { fromJson(data, moshi, LogEvent::class.java) }.subscribe({
                    eventBus.post(it)
                }, Functions.ON_ERROR_MISSING)
                BridgeAction.Ccpa -> runAsSingle { fromJson(data, moshi, CcpaEvent::class.java) }.subscribe({
                    eventBus.post(it)
                }, Functions.ON_ERROR_MISSING)
            }
        } catch (e: Exception) {
            // Only errors in JSON reading or action mapping land here; branch parse errors happen
            // later on another thread.
            e.printStackTrace()
            Logger.logError(e, null)
        }
    }

    /**
     * TaskCallable defers the task until subscription; it runs on the io pool, and its value or
     * error is delivered on the Android main thread.
     */
    private fun <T> runAsSingle(task: () -> T): Single<T> {
        return Single.fromCallable(TaskCallable(task))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /**
         * event_type value in the analytics entry written for each incoming message.
         */
        private const val WEB_VIEW_MESSAGE = "web_view_message"
    }
}
