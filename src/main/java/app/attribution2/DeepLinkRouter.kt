/*
 * Routes incoming links by matching their authority and path against a shared UriMatcher and
 * looking the match code up in the actions map. One fallback action rewrites category,
 * subcategory, product and fam links into an open/go link under the app scheme, URL-decodes it and
 * hands it to whatever action is stored under key 20. Unmatched links whose path contains /go go
 * straight to that same key. The matcher, the tracked id set and the link helpers live in the
 * companion, so every router instance shares them, and actions is built lazily from
 * trackedRouteIds.
 */
package app.attribution2

import android.content.UriMatcher
import android.net.Uri
import androidx.collection.ArrayMap
import app.account.support.AppboySessionSubscriber
import app.analytics.event.ApplicationEventManager
import app.analytics.event.DeeplinkEvent
import app.logging.Logger
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class DeepLinkRouter constructor(
    private val appEventsManager: ApplicationEventManager,
    private val brazeInAppNotificationManager: AppboySessionSubscriber
) {
    /**
     * Built on first access from whatever trackedRouteIds holds at that moment, so ids added to
     * the set later are not mapped; entries can still be put into this map directly.
     */
    val actions: ArrayMap<Int, DeepLinkAction> by lazy {
        ArrayMap<Int, DeepLinkAction>().apply {
            // Rewrites category, subcategory, product and "fam" links into an "open/go" link handled by action 20
            val fallbackAction = object : DeepLinkAction {
                override fun handle(uri: Uri) {
                    val realUri: Uri? = when (uriMatcher.match(uri)) {
                        1 -> {
                            // A categories path /123 splits into an empty first segment and 123,
                            // so the size is 2 and the link becomes open/go/123 under the app
                            // scheme; any other shape yields null and nothing is handled.
                            val splitPath = uri.path?.split("/")?.toTypedArray()
                            if (splitPath?.size != 2)
                                null
                            else Uri.parse(
                                String.format("%s://%s/%s", app, PathTokens.path_go, splitPath[1])
                            )
                        }
                        15 -> {
                            Uri.parse(String.format("%s://%s/%s", app, PathTokens.path_go, "fam"))
                        }
                        2 -> {
                            val splitPath = uri.path?.split("/")?.toTypedArray()
                            if (splitPath?.size != 2) null
                            else Uri.parse(
                                String.format(
                                    "%s://%s/%s/%s",
                                    app,
                                    PathTokens.path_go,
                                    "product",
                                    splitPath[1]
                                )
                            )
                        }
                        4 -> {
                            // Path /5/subcategories/9 splits into four parts, so the link becomes
                            // open/go/5/9, keeping both ids and dropping the literal segment.
                            val splitPath = uri.path?.split("/")?.toTypedArray()
                            if (splitPath?.size != 4)
                                null
                            else Uri.parse(
                                String.format(
                                    "%s://%s/%s/%s", app, PathTokens.path_go, splitPath[1], splitPath[3]
                                )
                            )
                        }
                        else -> null
                    }

                    val decodedUri = realUri?.let { decodeUri(it) }
                    // Nothing in this class stores an action under key 20, so the rewritten link
                    // is acted on only if a caller has put one there.
                    if (decodedUri != null) get(20)?.handle(decodedUri)
                }
            }

            // map is used only for its side effect; each tracked id, 1, 2, 4 and 15 by default,
            // gets the same fallbackAction instance.
            trackedRouteIds.map {
                this[it] = fallbackAction
            }
        }
    }

    fun handleDeepLink(uri: Uri?) {
        // The flag is cleared before any matching, so it is reset even when the link matches
        // nothing.
        brazeInAppNotificationManager.sessionActive = false
        Logger.AnalyticsLogger.log("UriController", "handleDeepLink : $uri")

        val match = if (uri != null) uriMatcher.match(uri) else UriMatcher.NO_MATCH
        val action = actions.get(match)

        Logger.AnalyticsLogger.log("UriController", "match : $match")
        Logger.AnalyticsLogger.log("UriController", "action : $action")

        // A link such as open/go/fam under the app scheme has authority open and path /go/fam,
        // which no open route matches, so it reaches this branch and key 20 directly.
        if (action != null) action.handle(uri!!)
        else if (uri != null && uri.path?.contains("/go") == true) {
            actions.get(20)?.handle(uri)
        }
    }

    fun trackDeepLink(uri: Uri) {
        // The query is stripped first, so links that differ only in their query produce the same
        // event text.
        appEventsManager.eventBus.post(
            DeeplinkEvent(uri.buildUpon().clearQuery().build().toString())
        )
    }

    companion object DeepLinkHelper {
        /** The helpers below, for callers that hold them as an object. */
        @JvmField
        val helper: DeepLinkHelper = this

        private const val app = "gopuff"
        private const val app_android = "gopuffandroid"

        private interface PathTokens {
            companion object {
                val categoriesAlias = "categories"
                val productsAlias = "products"
                val openAlias = "open"
                val path_go = "open/go"
            }
        }

        /**
         * Matching uses the authority and path segments and ignores the scheme. # accepts one
         * numeric segment and * accepts any single segment, so categories/abc misses code 1 while
         * products/abc gives code 2. Codes other than 1, 2, 4 and 15 get no action from this class
         * by default.
         */
        val uriMatcher: UriMatcher by lazy {
            val matcher = UriMatcher(UriMatcher.NO_MATCH)
            matcher.addURI(PathTokens.categoriesAlias, "/#", 1)
            matcher.addURI(PathTokens.categoriesAlias, "/#/subcategories/#", 4)
            matcher.addURI(PathTokens.productsAlias, "/*", 2)
            matcher.addURI(PathTokens.openAlias, "cart", 3)
            matcher.addURI(PathTokens.openAlias, "order_history", 5)
            matcher.addURI(PathTokens.openAlias, "subscriptions_promo", 6)
            matcher.addURI(PathTokens.openAlias, "home", 7)
            matcher.addURI(PathTokens.openAlias, "referral", 8)
            matcher.addURI(PathTokens.openAlias, "cards", 11)
            matcher.addURI(PathTokens.openAlias, "add_card", 12)
            matcher.addURI(PathTokens.openAlias, "addresses", 13)
            matcher.addURI(PathTokens.openAlias, "add_address", 14)
            matcher.addURI(PathTokens.openAlias, "fam", 15)
            matcher.addURI(PathTokens.openAlias, "share", 16)
            matcher.addURI(PathTokens.openAlias, "profile", 17)
            matcher.addURI(PathTokens.openAlias, "order_status", 19)
            matcher.addURI(PathTokens.openAlias, "search", 18)

            matcher.addURI("eldenix_env_name", null, 21)
            matcher.addURI("eldenix_env_name", "/*", 21)
            matcher.addURI("eldenix_env_url", null, 22)
            matcher.addURI("eldenix_env_url", "/*", 22)

            matcher
        }

        val trackedRouteIds: MutableSet<Int> = HashSet()

        init {
            trackedRouteIds.add(1)
            trackedRouteIds.add(4)
            trackedRouteIds.add(2)
            trackedRouteIds.add(15)
        }

        /**
         * Decodes the whole link string, so %20 and + both become spaces and an encoded %2F
         * becomes a real slash that changes the path segments; on UnsupportedEncodingException the
         * input comes back unchanged.
         */
        fun decodeUri(uri: Uri): Uri {
            var result = uri
            try {
                result = Uri.parse(URLDecoder.decode(uri.toString(), "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            return result
        }

        fun isAppUri(uri: Uri): Boolean {
            return uri.scheme == app || uri.scheme == app_android
        }

        /** A link in the app's own scheme, which the app routes itself rather than opening it. */
        fun isDeepLink(uri: Uri): Boolean = isAppUri(uri)

        /**
         * shoes becomes open/go/shoes under the app scheme, and any encoded characters in path are
         * then decoded by decodeUri.
         */
        fun buildDeepLink(path: String): Uri {
            val uriAsString =
                String.format("%s://%s/%s", app, PathTokens.path_go, path)

            val uri = Uri.parse(uriAsString)

            return decodeUri(uri)
        }
    }
}
