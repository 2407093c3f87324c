/*
 * Handles Screen.SHARE itself by opening the system share chooser. Every other screen goes to
 * TabsActivity.startWithScreen with the same bundle.
 */
package app.factory

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.navigation.CartNavigator
import app.navigation.Screen
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.TabsActivity

class ShareNavigator(activity: FragmentActivity) : CartNavigator(activity) {
    override fun navigate(screen: Screen, bundle: Bundle?) {
        if (screen === Screen.SHARE) {
            val hostActivity = hostActivity
            val shareIntent = Intent("android.intent.action.SEND")
            shareIntent.type = "text/plain"
            val intentTitle = bundle?.getString("title")
            val intentTextToShare = bundle?.getString("text")
                    ?: ""
            val moreText = bundle?.getString("url")
                    ?: ""
            shareIntent.putExtra("android.intent.extra.SUBJECT", intentTitle)
            // The text and url are joined by a newline and trimmed. For example, text "Hi" with no
            // url gives just "Hi". A missing title leaves the subject extra null.
            shareIntent.putExtra("android.intent.extra.TEXT", "$intentTextToShare\n$moreText".trim())
            hostActivity.startActivity(Intent.createChooser(shareIntent, hostActivity.getString(R.string.sharing_chooser_title)))
        } else {
            TabsActivity.startWithScreen(hostActivity, screen, bundle)
        }
    }

}
