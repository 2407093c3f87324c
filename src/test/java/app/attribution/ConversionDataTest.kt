/*
 * Drives the conversion listener held by the graph's AppsFlyer event tracker directly, with the
 * tabs activity and its web cart fragment set up, and reads the JavaScript queued by the
 * fragment's handler. Success data and attribution failures must each become one script that
 * declares a variable, holding either the JSON or the escaped message, and passes it to the
 * matching nativeBridge.appsflyer function. Once the activity has been destroyed, later callbacks
 * must queue nothing.
 */
package app.attribution

import android.content.Intent
import android.os.Looper
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.UserScreens
import com.main.gopuff.presentation.cart.WebCartFragment
import com.main.gopuff.presentation.common.activities.TabsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What AppsFlyer hands the listener the app's start gave it reaches the shop page while the tabs listen. */
@RunWith(RobolectricTestRunner::class)
class ConversionDataTest {
    @Test
    fun appsFlyerConversionDataReachesThePageWhileItListens() {
        val app = RuntimeEnvironment.getApplication() as GoPuffApplication
        UserScreens.signIn("+15550960")
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val page = tabs.get().supportFragmentManager.findFragmentById(R.id.web_view) as WebCartFragment
        val listener = app.component.appsFlyerEventTrackerProvider.get().conversionListener
        val scripts = page.javascriptHandler.scriptQueue
        // Clears whatever the page queued while it loaded, so the counts below cover only the
        // scripts produced by the listener.
        scripts.clear()

        listener.onConversionDataSuccess(mapOf("media_source" to "mail", "is_first_launch" to true))
        // The quote inside the message checks escaping: it must arrive as a backslash-escaped
        // quote inside the JSON string literal.
        listener.onAttributionFailure("time\"out")
        // Runs pending main-looper tasks, so any work posted by the callbacks has landed before
        // the queue is counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, scripts.size)
        assertEquals("var conversionData = {\"media_source\":\"mail\",\"is_first_launch\":true};\n" +
            "nativeBridge.appsflyer.onConversionDataSuccess(conversionData);", scripts[0].trimIndent())
        assertEquals("var errorMessage = \"time\\\"out\";\nnativeBridge.appsflyer.onAttributionFailure(errorMessage);",
            scripts[1].trimIndent())

        // After full teardown the page no longer listens, so the late failure below must leave the
        // count at two.
        tabs.pause().stop().destroy()
        listener.onConversionDataFail("late")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, scripts.size)
    }
}
