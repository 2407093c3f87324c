/*
 * Turns EventBus events into analytics records. Most handlers run on the main thread, start from
 * buildBaseParams, add event-specific fields to that same HashMap, log it, then pass the map and
 * an event name to publishToSns. publishToSns acts only when NetworkManager reports a connection.
 * It builds the JSON message on the io scheduler through EventJsonCallable, then runs an
 * SnsPublishTask on the result, so the main thread never waits on the network. Both the log call
 * and the publish read the one map each handler filled.
 */
package app.analytics.event

import android.content.Context
import com.appsflyer.AppsFlyerLib
import app.account.flow.AuthRepository
import app.auth.prefs.NetworkManager
import app.logging.Logger
import app.notify.SnsClientHolder
import app.notify.SnsPublishTask
import com.squareup.moshi.Moshi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnalyticsTracker2(@JvmField val context: Context, val snsPublisher: SnsClientHolder, @JvmField val moshi: Moshi, @JvmField val usersRepository: AuthRepository, val networkManager: NetworkManager, val appsFlyer: AppsFlyerLib) {
    companion object {
        const val TAG = "u0"
    }

    /**
     * When offline the event is dropped, not queued. The string from EventJsonCallable becomes the
     * input of SnsPublishTask, so building the message and publishing run one after the other on
     * the io thread.
     */
    fun publishToSns(messageParams: Map<String, Any>, event: String) {
        if (networkManager.isConnected()) {
            Single.fromCallable(EventJsonCallable<String>(this, event, messageParams)).subscribeOn(Schedulers.io()).flatMap { Single.fromCallable(SnsPublishTask<Any>(snsPublisher, it)) }.subscribe()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalculationProcessingFinishEvent(event: PaymentMethodEvent) {
        val baseParams = buildBaseParams()
        // The cast holds because buildBaseParams always returns a HashMap. It lets the handler add
        // keys to a map whose declared type is read-only.
        val map = baseParams as HashMap<String, Any>
        map["param_user_id"] = event.id
        map["param_payment_method"] = event.paymentMethod
        logEventValues("gp_calculation_processing_finish", baseParams)
        publishToSns(baseParams, "gp_calculation_processing_finish")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClientTokenReceivedEvent(event: PriceEvent) {
        val baseParams = buildBaseParams()
        val map = baseParams as HashMap<String, Any>
        map["param_user_id"] = event.id
        map["param_price"] = event.price
        logEventValues("gp_calculation_processing_start", baseParams)
        publishToSns(baseParams, "gp_calculation_processing_start")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentProcessFailedEvent(event: RequestFailedEvent) {
        val baseParams = buildBaseParams()
        val map = baseParams as HashMap<String, Any>
        map["param_user_id"] = event.id
        map["param_error_message"] = event.errorMessage
        map["param_error_code"] = event.code
        logEventValues("gp_payment_process_failed", baseParams)
        publishToSns(baseParams, "gp_payment_process_failed")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentProcessFinishEvent(event: ScreenViewEvent2) {
        buildBaseParams()
        // Base parameters are built, but this event is never reported
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentProcessStartEvent(event: PaymentEvent) {
        val baseParams = buildBaseParams()
        val map = baseParams as HashMap<String, Any>
        map["param_user_id"] = event.id
        map["param_payment_system"] = event.paymentSystem
        map["param_payment_calculation"] = event.paymentInfo
        logEventValues("gp_payment_process_start", baseParams)
        publishToSns(baseParams, "gp_payment_process_start")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClientTokenReceivedEvent(event: SessionStartEvent) {
        val baseParams = buildBaseParams()
        val map = baseParams as HashMap<String, Any>
        map["param_user_id"] = event.timestamp
        logEventValues("gp_client_token_received", baseParams)
        publishToSns(baseParams, "gp_client_token_received")
    }

    /**
     * Each call returns a new HashMap, so one event's extra keys never reach another event. The !!
     * throws if AppsFlyer returns no UID for this context.
     */
    fun buildBaseParams(): Map<String, Any> {
        val result = HashMap<String, Any>()
        result["param_appsflyer_id"] = appsFlyer.getAppsFlyerUID(context)!!
        result["param_build_version"] = "2021.07.20.0819"
        result["param_platform_version"] = "3.35.5"
        return result
    }

    /**
     * Builds one multi-line message: the event name, then one "key : value" line per entry in the
     * map's iteration order, closed by a separator line. With an empty map, only the name and the
     * separator are written.
     */
    fun logEventValues(eventName: String, subcategoryEventValues: Map<String, Any>) {
        val logMessageBuilder = StringBuilder("$eventName: \n")
        for (entry in subcategoryEventValues.entries) {
            val key = entry.key
            val value = entry.value
            logMessageBuilder.append(key)
            logMessageBuilder.append(" : ")
            logMessageBuilder.append(value)
            logMessageBuilder.append("\n")
        }
        logMessageBuilder.append("======================================================================================")
        Logger.log(TAG, logMessageBuilder.toString())
    }
}
