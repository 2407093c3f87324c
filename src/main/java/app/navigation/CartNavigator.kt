/*
 * Navigator whose navigate does nothing; it finds the web cart fragment in the web_view container
 * on first getCartView call and caches it.
 */
package app.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.main.gopuff.R
import app.cart.web.WebCartView

open class CartNavigator(
    activity: FragmentActivity,
) : AbstractNavigator(activity) {
    private val cartViewLazy: Lazy<WebCartView> = lazy {
        // The cast throws when web_view holds no WebCartView, and a failed lazy initializer is not
        // cached, so the next call looks again.
        activity.supportFragmentManager.findFragmentById(R.id.web_view) as WebCartView
    }

    open fun getCartView(): WebCartView {
        return cartViewLazy.value
    }

    override fun navigate(screen: Screen, params: Bundle?) {
    }
}
