/*
 * Implementations act on the whole incoming uri and return nothing, so their results are side
 * effects.
 */
package app.attribution2

import android.net.Uri

/** What a deep link with a given DeepLinkRouter code does. */
interface DeepLinkAction {
    fun handle(uri: Uri)
}
