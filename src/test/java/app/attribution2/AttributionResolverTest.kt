/*
 * Stores a user profile and session tokens through the app graph, then asks the URL decorator
 * injected into the feedback dialog to resolve a page URL. It checks every query parameter on the
 * returned URI. The resolver emits asynchronously, so the test polls the main looper until one
 * value arrives.
 */
package app.attribution2

import android.net.Uri
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.data.entity.UserProfileEntity
import feedback.FeedbackDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Web URLs the app opens (here the feedback dialog's, as the graph gives it) carry the session and attribution. */
@RunWith(RobolectricTestRunner::class)
class AttributionResolverTest {
    @Test
    fun webUrlIsDecoratedWithTheSessionAndAttribution() {
        val app = RuntimeEnvironment.getApplication() as GoPuffApplication
        // The profile's id, 7, is the user_id the decorated URL must carry in place of the page's
        // 99.
        app.component.prefManagerProvider.get().put("user_profile", UserProfileEntity(id = 7))
        app.component.sessionManagerProvider.get().run { setSession("token-1"); setTrialAuthToken("trial-1") }
        val dialog = FeedbackDialog().also { app.component.inject(it) }

        val resolved = dialog.urlDecorator.resolveUri(app, Uri.parse("https://shop.example/cart?user_id=99&promo=fall")).test()
        // Polls up to 200 times, about four seconds of sleeping in all, idling the main looper
        // each round until the single URI is emitted.
        repeat(200) { if (resolved.valueCount() == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        val uri = resolved.values().single()
        assertEquals("/cart", uri.path)
        // The page's own user_id gives way to the profile's; other parameters are kept, after the app's.
        assertEquals(listOf("7"), uri.getQueryParameters("user_id"))
        assertEquals("fall", uri.getQueryParameter("promo"))
        assertEquals("token-1", uri.getQueryParameter("gopuff_auth"))
        assertEquals("trial-1", uri.getQueryParameter("eldenix_session_v1"))
        // The AppsFlyer id is compared with what the library itself reports for this context, not
        // with a fixed value.
        assertEquals(AppsFlyerLib.getInstance().getAppsFlyerUID(app), uri.getQueryParameter("appsflyer_id"))
        // Fixed values added by the decorator, compared in the order the names are listed.
        assertEquals(listOf("true", "shopco", "3.35.5"), listOf("webview_catalog", "namespace", "platform_version").map(uri::getQueryParameter))
        // queryParameterNames follows the order of the query, so checking which name comes last is
        // how the ordering is asserted.
        assertEquals("promo", uri.queryParameterNames.last())
    }
}
