/*
 * Robolectric tests that start the real GoPuffApplication, post events on its event manager and
 * check what each sink hands on: messages SnsOutbox records for publishing, AppsFlyer tracker log
 * lines caught by a Logger listener, Firebase calls kept by a shadow, and events App Center stores
 * in its SQLite database. Each instance stores a user profile with id 7 and clears the shared
 * records; teardown removes the listener and puts back the uncaught-exception handler. Sinks work
 * on other threads, so reads poll with timeouts.
 */
package app.analytics.event

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.logging.LogListener
import app.logging.Logger
import app.notify.SnsOutbox
import com.google.firebase.analytics.FirebaseAnalytics
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.data.entity.AddressEntity
import com.main.gopuff.data.entity.UserProfileEntity
import com.main.gopuff.data.entity.delivery_zone.DeliveryZoneEntity
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.utils.context.UserIdContext
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.TimeUnit

/** Events posted on the app's bus reach the sinks the app registers at its start, up to the SDK calls they make. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EventSinksTest.RecordingFirebaseAnalytics::class])
class EventSinksTest {
    /**
     * Keeps what the app hands Firebase Analytics, which disables itself without the project's Firebase
     * configuration (google-services), so no event would be seen past this call.
     */
    @Implements(FirebaseAnalytics::class)
    class RecordingFirebaseAnalytics {
        /**
         * Robolectric creates the shadow instances itself, so the tests reach the calls through
         * this shared list; it lives across tests and is cleared in init.
         */
        companion object { val calls = mutableListOf<Pair<String, Any?>>() }
        /**
         * Records the name and the bundle as given in place of the real call.
         */
        @Implementation fun logEvent(name: String, params: Bundle?) { calls.add(name to params) }
        /**
         * Records the property name and value the same way.
         */
        @Implementation fun setUserProperty(name: String, value: String?) { calls.add(name to value) }
    }

    /**
     * The cast needs the manifest's application to be GoPuffApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as GoPuffApplication
    /**
     * Taken from the app's own component, so the sinks registered at start receive what is posted.
     */
    private val manager = app.component.applicationEventManager()
    private val appsFlyerLogs = mutableListOf<String>()
    private val logListener = object : LogListener {
        override fun onError(t: Throwable, data: Map<String, String>?) {}
        // Keeps only lines logged under the AppsFlyer tracker's tag.
        override fun onLog(level: Int, tag: String, msg: String, data: Map<String, String>?) {
            if (tag == AppsFlyerEventTracker.TAG) appsFlyerLogs.add(msg)
        }
        override fun onScreenView(screenName: String) {}
    }

    /** App Center puts in an uncaught-exception handler that ends the process: later tests keep the JVM's own. */
    private val jvmHandler = Thread.getDefaultUncaughtExceptionHandler()

    init {
        // Stored before any event is posted, so sinks that read the profile find user 7.
        app.component.prefManagerProvider.get().put("user_profile", UserProfileEntity(id = 7))
        // Both records are static, so entries from earlier tests are dropped.
        SnsOutbox.published.clear()
        RecordingFirebaseAnalytics.calls.clear()
        // Removed again in restore(), so no later test feeds this list.
        Logger.listeners.add(logListener)
    }

    @After
    fun restore() {
        Logger.listeners.remove(logListener)
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
    }

    /**
     * Waits up to 20 seconds; a timeout gives null, and !! turns it into a NullPointerException
     * that fails the test.
     */
    private fun nextPublished(): Map<String, String> = SnsOutbox.published.poll(20, TimeUnit.SECONDS)!!

    /** The next message published for this event (other events' messages may come between). */
    private fun nextMessage(event: String): JSONObject =
        generateSequence { JSONObject(nextPublished()["Message"]!!) }.first { it.optString("event") == event }

    /** The App Center events the SDK stored for sending, by name, with their properties. */
    private fun appCenterEvents(count: Int): Map<String, Map<String, String>> {
        // The database may not exist yet, since the SDK writes it off the test thread.
        val file = app.getDatabasePath("com.microsoft.appcenter.persistence")
        // Up to 100 tries 100 ms apart, about ten seconds, before giving up.
        repeat(100) {
            // Each try opens the database afresh, so rows written since the last try are seen.
            if (file.exists()) SQLiteDatabase.openDatabase(file.path, null, 0).use { db ->
                // The SDK creates its table on its own thread, so it may not be there yet.
                runCatching { db.rawQuery("SELECT log FROM logs WHERE type = 'event'", null) }.getOrNull()?.use { rows ->
                    if (rows.count >= count) return generateSequence { if (rows.moveToNext()) JSONObject(rows.getString(0)) else null }
                        .associate { log ->
                            val props = log.getJSONArray("typedProperties")
                            // Each event name maps to its typed properties by name, every value as
                            // text, so 30 is compared as "30".
                            log.getString("name") to (0 until props.length()).associate {
                                props.getJSONObject(it).let { p -> p.getString("name") to p.get("value").toString() }
                            }
                        }
                }
            }
            // Reached while the database, the table or enough rows are missing.
            Thread.sleep(100)
        }
        throw AssertionError("App Center stored fewer than $count events")
    }

    @Test
    fun postedEventReachesEverySink() {
        // The app ships no App Center key, so it leaves App Center unstarted; a test key starts its analytics.
        AppCenter.start(app, "00000000-0000-0000-0000-000000000001", Analytics::class.java)
        // User 7 with an email and 30 as spent time; the sinks send these as param_user_id,
        // param_user_email and param_spent_time.
        manager.post(SignInCompletedEvent(7, "a@b.c", 30))
        // Skips earlier messages until the one for gp_correct_email.
        val message = nextMessage("gp_correct_email")
        assertEquals("7", message.getString("customer_id"))
        val params = message.getJSONObject("parameters")
        // JSON keeps the number types, so the id and time compare as Ints.
        assertEquals(listOf(7, "a@b.c", 30), listOf("param_user_id", "param_user_email", "param_spent_time").map(params::get))
        // The AppsFlyer tracker logs the event name, then one "key : value" line per parameter.
        val appsFlyer = appsFlyerLogs.first { it.startsWith("gp_correct_email: ") }.lines()
        // Only the id, time and platform lines are compared, as a set, so their order in the log
        // does not matter.
        assertEquals(setOf("param_user_id : 7", "param_spent_time : 30", "param_platform_version : 3.35.5"),
            appsFlyer.filter { it.startsWith("param_user_id") || it.startsWith("param_spent_time") || it.startsWith("param_platform") }.toSet())

        // A failed card payment is named by the screen's error; the page logs events and user properties.
        manager.postNamedEvent(CalculationMode.Original, "declined")
        assertEquals("declined", nextMessage("gp_credit_card_processing_failed").getJSONObject("parameters").getString("param_error"))
        manager.post(LogEvent2("page_shown", JSONObject("{\"page\":\"home\",\"items\":3}")))
        manager.post(LogUserPropertyEvent("tier", "gold"))
        // Runs the main-thread work, after which Firebase has received both calls.
        shadowOf(Looper.getMainLooper()).idle()
        // The page event must be the first recorded call and the user property the second.
        val (pageShown, tier) = RecordingFirebaseAnalytics.calls
        assertEquals("page_shown", pageShown.first)
        // The JSON body arrives as a Bundle holding a string and an int.
        assertEquals(listOf("home", 3), (pageShown.second as Bundle).let { listOf(it.getString("page"), it.getInt("items")) })
        assertEquals("tier" to "gold", tier)

        // Waits for at least three stored events: the sign-in, the card failure and the page
        // event.
        val stored = appCenterEvents(3)
        // Five properties where three were posted: the sink adds build and platform versions.
        assertEquals(mapOf("param_user_id" to "7", "param_user_email" to "a@b.c", "param_spent_time" to "30",
            "param_build_version" to "2021.07.20.0819", "param_platform_version" to "3.35.5"), stored["gp_correct_email"])
        assertEquals("declined", stored["gp_credit_card_processing_failed"]!!["param_error"])
        assertEquals("home", stored["page_shown"]!!["page"])

        // The signed-in user is App Center's user from the log-in broadcast until the log-out one.
        val userId = { UserIdContext.getInstance().userId }
        val broadcasts = LocalBroadcastManager.getInstance(app)
        // sendBroadcastSync runs the receivers on this thread, but the user id may be set after
        // they return.
        broadcasts.sendBroadcastSync(Intent("action.user.logged.in"))
        // Polls up to 100 times 50 ms, about five seconds.
        repeat(100) { if (userId() != "7") Thread.sleep(50) }
        assertEquals("7", userId())
        broadcasts.sendBroadcastSync(Intent("action.user.logged.out"))
        // The log-out broadcast clears the user, polled the same way.
        repeat(100) { if (userId() != null) Thread.sleep(50) }
        assertNull(userId())
    }

    @Test
    fun paymentEventsGoToThePaymentTopic() {
        // A price event for user 7, with the price as text.
        manager.post(PriceEvent(7, "12.50"))
        // Skips messages under other subjects until a payments one arrives.
        val request = generateSequence { nextPublished() }.first { it["Subject"] == "payments" }
        // Payment messages go to the payment notifier's topic ARN.
        assertEquals("arn:aws:sns:us-east-1:ACCOUNT_ID:ExamplePaymentMethodNotifier", request["TopicArn"])
        val message = JSONObject(request["Message"]!!)
        // The message is named gp_calculation_processing_start and carries param_price.
        assertEquals("gp_calculation_processing_start", message.getString("event"))
        assertEquals("12.50", message.getJSONObject("parameters").getString("param_price"))
    }

    @Test
    fun addressesGoToBothTopicsAndNothingIsSentOffline() {
        // A current address in zone 3, so events that carry a zone have an id to send.
        app.component.addressPreferencesProvider.get().updateAddress(AddressEntity(deliveryZone = DeliveryZoneEntity(3, "Philly")))
        // Drops whatever the address update published, so only the posted event's messages are
        // read.
        SnsOutbox.published.clear()
        // The posted event's zone is out of zone, which its action reports.
        val zone = DeliveryZoneEntity(3, "Philly", isOutOfZone = true)
        manager.post(DeliveryZoneEvent(7, "19104", zone, 40))
        // Keeps the first two gp_address_added messages, skipping the rest.
        val topics = generateSequence { nextPublished() }
            .filter { JSONObject(it["Message"]!!).optString("event") == "gp_address_added" }.take(2).toList()
        // One copy goes to each subject; arrival order is not fixed, so subjects compare as a set.
        assertEquals(setOf("appsflyer", "userActivity"), topics.map { it["Subject"] }.toSet())
        // Reads the copy that arrived first.
        val message = JSONObject(topics[0]["Message"]!!)
        // An out-of-zone address is reported as add_address_out_of_zone, with its zip.
        assertEquals("add_address_out_of_zone", message.getString("action"))
        assertEquals("19104", message.getString("zip"))
        assertEquals(40, message.getJSONObject("parameters").getInt("param_spent_time"))

        // Zone events carry the current address's zone; without a network nothing is published.
        manager.post(CartEvent2())
        assertEquals(3, nextMessage("gp_click_home").getJSONObject("parameters").getInt("gp_delivery_zone_id"))
        // With no active network the sinks publish nothing.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        manager.post(SignInCompletedEvent(7, "a@b.c", 30))
        // One second without a message counts as nothing sent.
        assertNull(SnsOutbox.published.poll(1, TimeUnit.SECONDS))
    }
}
