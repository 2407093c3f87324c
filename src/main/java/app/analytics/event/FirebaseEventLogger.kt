/*
 * Forwards EventBus events to Firebase Analytics on the main thread. LogEvent2 JSON parameters are
 * copied into a Bundle, and LogUserPropertyEvent sets a user property.
 */
package app.analytics.event

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

class FirebaseEventLogger(val analytics: FirebaseAnalytics) {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogEvent(logEvent: LogEvent2) {
        val bundle = Bundle()
        try {
            val iterator = logEvent.jsonParams.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                when (val value = logEvent.jsonParams[key]) {
                    is Double -> bundle.putDouble(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    else -> bundle.putString(key, if (value is String) {
                        value.toString()
                    } else {
                        // Values such as booleans or nested objects go through getString, which
                        // returns them as text.
                        logEvent.jsonParams.getString(key)
                    })
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This also runs after a JSONException, so the event is still sent with the keys copied
        // before the failure.
        analytics.logEvent(logEvent.event, bundle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogUserPropertyEvent(logEvent: LogUserPropertyEvent) {
        analytics.setUserProperty(logEvent.event, logEvent.value)
    }

}
