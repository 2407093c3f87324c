package app.attribution2

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.account.support.AppboySessionSubscriber
import app.analytics.event.ApplicationEventManager
import app.deeplink.DeepLinkModule
import app.deeplink.GlobalDeepLinkHandler
import app.deeplink.HomeDeepLinkHandler
import app.deeplink.SearchLinkHandler
import app.navigation.CartNavigator
import app.navigation.NavigatorProvider
import app.navigation.Screen
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The deep link router's rules (a link reaching its handler from the tabs runs from the start in StartTest): catalog links are rewritten, search reads its query. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRouterTest {
    /** An activity with a navigator, as the web shop's activity is; it keeps where it was sent. */
    class HostActivity : FragmentActivity(), NavigatorProvider {
        /**
         * Every navigate call appends its screen and params here in call order, which the test
         * later destructures.
         */
        val opened = mutableListOf<Pair<Screen, Bundle?>>()
        /**
         * The anonymous subclass replaces navigate, so every navigation made through the router
         * lands in opened.
         */
        private val navigator = object : CartNavigator(this) {
            override fun navigate(screen: Screen, params: Bundle?) { opened.add(screen to params) }
        }
        override fun getRouter(): CartNavigator = navigator
    }

    private val router = DeepLinkRouter(ApplicationEventManager(EventBus()), AppboySessionSubscriber())
    /**
     * Built at construction, so JUnit's fresh instance per test gives each test its own activity
     * and router.
     */
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    init {
        // As the web shop's activity merges its graph's handlers into the router.
        val module = DeepLinkModule()
        // Route codes 7, 18 and 20 key the handlers; a code listed in trackedRouteIds is left out
        // of the map.
        mapOf(7 to HomeDeepLinkHandler(module, activity), 18 to SearchLinkHandler(module, activity),
            20 to GlobalDeepLinkHandler(module, activity)).forEach { (code, handler) ->
            if (!DeepLinkRouter.trackedRouteIds.contains(code)) router.actions[code] = handler
        }
    }

    @Test
    fun catalogLinksAreRewrittenAndSearchReadsItsQuery() {
        router.handleDeepLink(Uri.parse("gopuff://categories/12"))
        router.handleDeepLink(Uri.parse("gopuff://products/chips"))
        // The query sits in the fragment and is percent-encoded; the expected salt chips shows it
        // arrives decoded.
        router.handleDeepLink(Uri.parse("gopuff://open/search#query=salt%20chips"))
        router.handleDeepLink(Uri.parse("gopuff://categories/not-a-number"))
        // Destructuring takes the first three recordings; the size check at the end confirms the
        // fourth link added none.
        val (global, product, search) = activity.opened
        assertEquals(Screen.GLOBAL_DEEP_LINK, global.first)
        // Trace: categories/12 becomes open/go/12, while products/chips keeps a product segment,
        // becoming open/go/product/chips.
        assertEquals(Uri.parse("gopuff://open/go/12"), global.second!!.getParcelable<Uri>("general_deep_link_uri"))
        assertEquals(Uri.parse("gopuff://open/go/product/chips"), product.second!!.getParcelable<Uri>("general_deep_link_uri"))
        assertEquals(Screen.SEARCH to "salt chips", search.first to search.second!!.getString("search_query"))
        assertEquals(3, activity.opened.size)
    }
}
