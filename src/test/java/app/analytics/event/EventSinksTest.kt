package app.analytics.event

import android.app.Application
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.account.flow.AuthRepository
import app.account.support.AddressPreferences
import app.account.support.GoogleSignInHelper
import app.account.support.SessionManager
import app.attribution2.DeveloperSettings
import app.attribution2.WebViewBridge
import app.auth.prefs.NetworkManager
import app.deeplink.MoshiFactory
import app.deeplink.NetworkModule
import app.notify.AppsflyerNotifier
import app.notify.SnsClientHolder
import app.notify.UserActivityNotifier
import app.storage.prefs.PrefManager
import com.amazonaws.AmazonWebServiceClient
import com.amazonaws.Request
import com.amazonaws.Response
import com.amazonaws.handlers.RequestHandler2
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.main.gopuff.data.entity.AddressEntity
import com.main.gopuff.data.entity.UserProfileEntity
import com.main.gopuff.data.entity.delivery_zone.DeliveryZoneEntity
import com.main.gopuff.data.entity.trial.LogoutEvent
import com.main.gopuff.data.source.api.TrialGopuffService
import com.main.gopuff.data.source.api.UpdateUserPhoneNumberService
import com.main.gopuff.data.source.api.UserService
import com.main.gopuff.presentation.common.util.AppStateListener
import com.main.gopuff.presentation.event.AppEventAppCenterListener
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.utils.context.UserIdContext
import com.squareup.moshi.Moshi
import io.reactivex.plugins.RxJavaPlugins
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** Events posted on the bus, through the sinks the app registers, up to the SDK calls they make. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventSinksTest {
    private val ctx: Application = RuntimeEnvironment.getApplication()
    private val moshi = MoshiFactory(NetworkModule("http://127.0.0.1/")).get() as Moshi
    private val prefs = PrefManager(ctx.getSharedPreferences("prefs", 0), moshi)
    private val broadcasts = LocalBroadcastManager.getInstance(ctx)
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
    private val users = AuthRepository(ctx, SessionManager(ctx), retrofit.create(UserService::class.java),
        retrofit.create(UpdateUserPhoneNumberService::class.java), prefs, AppsFlyerLib.getInstance(), broadcasts,
        DeveloperSettings(ctx), GoogleSignInHelper(GoogleSignInOptions.DEFAULT_SIGN_IN), retrofit.create(TrialGopuffService::class.java))
    private val addresses = AddressPreferences(prefs, broadcasts)
    private val bus = EventBus()
    private val manager = ApplicationEventManager(bus)

    /** SNS publish requests, as the SDK built them; the handler stops each one before it is sent. */
    private val published = LinkedBlockingQueue<Map<String, String>>()
    private val notifier = AppsflyerNotifier().also { capture(it.client) }
    private val userActivityNotifier = UserActivityNotifier().also { capture(it.client) }

    /** Each stopped publish ends in the app's global Rx error handler, as the app installs one. */
    private val requests = AtomicInteger()
    private val stopped = Semaphore(0)

    init {
        RxJavaPlugins.setErrorHandler { stopped.release() }
        prefs.put("user_profile", UserProfileEntity(id = 7))
    }

    /** App Center puts in an uncaught-exception handler that ends the process: later tests keep the JVM's own. */
    private val jvmHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun resetRx() {
        stopped.tryAcquire(requests.get(), 10, TimeUnit.SECONDS)
        RxJavaPlugins.reset()
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
    }

    private fun capture(client: AmazonWebServiceClient) = client.addRequestHandler(object : RequestHandler2() {
        override fun beforeRequest(request: Request<*>) {
            requests.incrementAndGet()
            published.add(request.parameters)
            throw IllegalStateException("not sent")
        }
        override fun afterResponse(request: Request<*>?, response: Response<*>?) {}
        override fun afterError(request: Request<*>?, response: Response<*>?, e: Exception?) {}
    })

    private fun snsTracker() = EventTracker(ctx, notifier, userActivityNotifier, moshi, users, NetworkManager(ctx),
        addresses, AppsFlyerLib.getInstance()).also { bus.register(it) }

    private fun nextMessage(): JSONObject = JSONObject(published.poll(20, TimeUnit.SECONDS)!!["Message"]!!)

    /** The App Center events the SDK stored for sending, by name, with their properties. */
    private fun appCenterEvents(count: Int): Map<String, Map<String, String>> {
        val file = ctx.getDatabasePath("com.microsoft.appcenter.persistence")
        repeat(100) {
            if (file.exists()) SQLiteDatabase.openDatabase(file.path, null, 0).use { db ->
                // The SDK creates its table on its own thread, so it may not be there yet.
                runCatching { db.rawQuery("SELECT log FROM logs WHERE type = 'event'", null) }.getOrNull()?.use { rows ->
                    if (rows.count >= count) return generateSequence { if (rows.moveToNext()) JSONObject(rows.getString(0)) else null }
                        .associate { log ->
                            val props = log.getJSONArray("typedProperties")
                            log.getString("name") to (0 until props.length()).associate {
                                props.getJSONObject(it).let { p -> p.getString("name") to p.get("value").toString() }
                            }
                        }
                }
            }
            Thread.sleep(100)
        }
        throw AssertionError("App Center stored fewer than $count events")
    }

    private fun waitFor(done: () -> Boolean) = repeat(100) { if (!done()) Thread.sleep(50) }

    @Test
    fun postedEventReachesEverySink() {
        AppCenter.start(ctx, "00000000-0000-0000-0000-000000000001", Analytics::class.java)
        snsTracker()
        val appCenter = AppEventAppCenterListener(users, addresses, AnalyticsTracker()).also { bus.register(it) }

        manager.post(SignInCompletedEvent(7, "a@b.c", 30))
        val message = nextMessage()
        assertEquals("gp_correct_email", message.getString("event"))
        assertEquals("7", message.getString("customer_id"))
        val params = message.getJSONObject("parameters")
        assertEquals(listOf(7, "a@b.c", 30), listOf("param_user_id", "param_user_email", "param_spent_time").map(params::get))

        // A failed card payment is named by the screen's error; app state comes from the lifecycle.
        manager.postNamedEvent(CalculationMode.Original, "declined")
        assertEquals("declined", nextMessage().getJSONObject("parameters").getString("param_error"))
        AppStateListener(bus, manager).onMoveToForeground()
        // The page logs through its bridge, and sends actions by their bare names.
        val pageBus = EventBus()
        val loggedOut = LinkedBlockingQueue<Any>()
        pageBus.register(object { @Subscribe fun on(event: LogoutEvent) { loggedOut.add(event) } })
        WebViewBridge(pageBus, moshi, manager).run {
            logEvent("page_shown", "{\"page\":\"home\"}")
            postMessage("{\"message\":\"logout\"}")
        }
        assertEquals(1, loggedOut.size)

        val stored = appCenterEvents(4)
        assertEquals(mapOf("param_user_id" to "7", "param_user_email" to "a@b.c", "param_spent_time" to "30",
            "param_build_version" to "2021.07.20.0819", "param_platform_version" to "3.35.5"), stored["gp_correct_email"])
        assertEquals("declined", stored["gp_credit_card_processing_failed"]!!["param_error"])
        assertEquals(setOf("gp_correct_email", "gp_credit_card_processing_failed", "gp_go_to_foreground", "page_shown"),
            stored.keys)
        assertEquals("home", stored["page_shown"]!!["page"])

        // The signed-in user is App Center's user until the log-out broadcast.
        val userId = { UserIdContext.getInstance().userId }
        assertEquals("7", waitFor { userId() == "7" }.let { userId() })
        appCenter.onReceive(ctx, Intent("action.user.logged.out"))
        assertNull(waitFor { userId() == null }.let { userId() })
    }

    @Test
    fun paymentEventsGoToThePaymentTopic() {
        bus.register(AnalyticsTracker2(ctx, SnsClientHolder().also { capture(it.client) }, moshi, users,
            NetworkManager(ctx), AppsFlyerLib.getInstance()))
        manager.post(PriceEvent(7, "12.50"))
        val request = published.poll(20, TimeUnit.SECONDS)!!
        assertEquals("arn:aws:sns:us-east-1:ACCOUNT_ID:ExamplePaymentMethodNotifier", request["TopicArn"])
        assertEquals("payments", request["Subject"])
        val message = JSONObject(request["Message"]!!)
        assertEquals("gp_calculation_processing_start", message.getString("event"))
        assertEquals("12.50", message.getJSONObject("parameters").getString("param_price"))
    }

    @Test
    fun addressesGoToBothTopicsAndNothingIsSentOffline() {
        snsTracker()
        addresses.updateAddress(AddressEntity(deliveryZone = DeliveryZoneEntity(3, "Philly")))
        val zone = DeliveryZoneEntity(3, "Philly", isOutOfZone = true)
        manager.post(DeliveryZoneEvent(7, "19104", zone, 40))
        val topics = List(2) { published.poll(20, TimeUnit.SECONDS)!! }
        assertEquals(setOf("appsflyer", "userActivity"), topics.map { it["Subject"] }.toSet())
        val message = JSONObject(topics[0]["Message"]!!)
        assertEquals("add_address_out_of_zone", message.getString("action"))
        assertEquals("19104", message.getString("zip"))
        assertEquals(40, message.getJSONObject("parameters").getInt("param_spent_time"))

        // Zone events carry the current address's zone; without a network nothing is published.
        manager.post(CartEvent2())
        assertEquals(3, nextMessage().getJSONObject("parameters").getInt("gp_delivery_zone_id"))
        shadowOf(ctx.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        manager.post(SignInCompletedEvent(7, "a@b.c", 30))
        assertNull(published.poll(1, TimeUnit.SECONDS))
    }
}
