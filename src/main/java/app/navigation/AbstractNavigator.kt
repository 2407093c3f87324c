package app.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.attribution2.CustomTabsCallbackImpl
import app.customtabs.CustomTabsLauncher
import com.main.gopuff.R
import saschpe.android.customtabs.KeepAliveService

/**
 * Base class for navigating between screens.
 *
 * Concrete navigators override [navigate] to open the requested screen. Links can be
 * opened in a custom tab or in an external browser.
 */
abstract class AbstractNavigator(@JvmField protected val hostActivity: FragmentActivity) {

    abstract fun navigate(screen: Screen, params: Bundle? = null)

    /**
     * The screen the host activity was started for (TabsActivity.startWithScreen), if any.
     */
    fun getCurrentScreen(): Screen? =
        hostActivity.intent.getIntExtra("SCREEN_KEY", -1).takeIf { it >= 0 }?.let { Screen.values()[it] }

    fun openCustomTab(uri: Uri) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .addDefaultShareMenuItem()
            .setToolbarColor(ContextCompat.getColor(hostActivity, R.color.common_blue_dark))
            .setShowTitle(true)
            .build()
        // Passes an Intent naming KeepAliveService in this app's package under the custom tabs
        // keep-alive extra.
        customTabsIntent.intent.putExtra("android.support.customtabs.extra.KEEP_ALIVE", Intent().apply {
            setClassName(hostActivity.packageName, KeepAliveService::class.java.canonicalName as String)
        })
        try {
            CustomTabsLauncher.openUrl(hostActivity, customTabsIntent, uri, CustomTabsCallbackImpl())
        } catch (ex: Exception) {
            openInBrowser(uri)
        }
    }

    fun openInBrowser(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val packageManager = hostActivity.packageManager
        // With no activity for ACTION_VIEW, nothing opens; startActivity would otherwise throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            hostActivity.startActivity(intent)
        }
    }
}
