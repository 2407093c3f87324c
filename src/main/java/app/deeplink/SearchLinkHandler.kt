/*
 * Handles a search deep link by taking its "query" parameter and opening the search screen with
 * it. When the URI contains '#', the text after the first '#' is read as the query string in place
 * of the regular one. A found query goes into a Bundle under "search_query"; otherwise null is
 * passed. Nothing happens when the host supplies no cart navigator.
 */
package app.deeplink

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import app.attribution2.DeepLinkAction
import app.navigation.Screen

class SearchLinkHandler(private val host: DeepLinkModule, private val activity: Activity) :
    DeepLinkAction {
    override fun handle(uri: Uri) {
        host.provideCartNavigator(activity)?.let { navigator ->
            // The query may be carried in the fragment after '#' instead of the regular query string
            val cleanedUri = if (uri.toString().contains("#")) {
                val split = uri.toString().split("#".toRegex())
                if (split.size > 1) {
                    val query = split[1]
                    val builder = uri.buildUpon()
                    val queryUri = builder.clearQuery().encodedQuery(query).build()
                    queryUri.getQueryParameter("query")
                } else {
                    null
                }
            } else {
                uri.getQueryParameter("query")
            }

            // A null bundle still opens search, just with no prefilled query.
            val searchQuery = if (cleanedUri == null) {
                null
            } else {
                Bundle()
                    .also { it.putString("search_query", cleanedUri) }
            }
            navigator.navigate(Screen.SEARCH, searchQuery)
        }
    }
}
