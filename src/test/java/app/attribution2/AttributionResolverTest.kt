package app.attribution2

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.account.flow.AuthRepository
import app.account.support.AdvertisingIdProvider
import app.account.support.GoogleSignInHelper
import app.account.support.SessionManager
import app.deeplink.MoshiFactory
import app.deeplink.NetworkModule
import app.storage.prefs.PrefManager
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.main.gopuff.data.entity.UserProfileEntity
import com.main.gopuff.data.source.api.TrialGopuffService
import com.main.gopuff.data.source.api.UpdateUserPhoneNumberService
import com.main.gopuff.data.source.api.UserService
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttributionResolverTest {
    @Test
    fun webUrlIsDecoratedWithTheSessionAndAttribution() {
        val ctx: Application = RuntimeEnvironment.getApplication()
        val moshi = MoshiFactory(NetworkModule("http://127.0.0.1/")).get() as Moshi
        val prefs = PrefManager(ctx.getSharedPreferences("prefs", 0), moshi)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        val session = SessionManager(ctx)
        val users = AuthRepository(ctx, session, retrofit.create(UserService::class.java),
            retrofit.create(UpdateUserPhoneNumberService::class.java), prefs, AppsFlyerLib.getInstance(),
            LocalBroadcastManager.getInstance(ctx), DeveloperSettings(ctx), GoogleSignInHelper(GoogleSignInOptions.DEFAULT_SIGN_IN),
            retrofit.create(TrialGopuffService::class.java))
        prefs.put("user_profile", UserProfileEntity(id = 7))
        session.setSession("token-1")
        session.setTrialAuthToken("trial-1")

        val resolved = AttributionResolver(users, AppsFlyerLib.getInstance(), AdvertisingIdProvider(ctx), session)
            .resolveUri(ctx, Uri.parse("https://shop.example/cart?user_id=99&promo=fall")).test()
        repeat(200) { if (resolved.valueCount() == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        val uri = resolved.values().single()
        assertEquals("/cart", uri.path)
        // The page's own user_id gives way to the profile's; other parameters are kept, after the app's.
        assertEquals(listOf("7"), uri.getQueryParameters("user_id"))
        assertEquals("fall", uri.getQueryParameter("promo"))
        assertEquals("token-1", uri.getQueryParameter("gopuff_auth"))
        assertEquals("trial-1", uri.getQueryParameter("eldenix_session_v1"))
        assertEquals(AppsFlyerLib.getInstance().getAppsFlyerUID(ctx), uri.getQueryParameter("appsflyer_id"))
        assertEquals(listOf("true", "shopco", "3.35.5"), listOf("webview_catalog", "namespace", "platform_version").map(uri::getQueryParameter))
        assertEquals("promo", uri.queryParameterNames.last())
    }
}
