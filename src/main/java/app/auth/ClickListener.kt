/*
 * Handles the onboarding screen's clicks by dispatching on a fixed action index to a
 * WelcomeFragment passed as target. The two login actions record an event, call EventTimer.start
 * with a session key and then continue the login, while the two text actions hand a web address to
 * the fragment's uriHandler.
 */
package app.auth

import android.net.Uri
import android.view.View
import app.timing.EventTimer
import app.auth.AuthNavigation as LogInNavigationController

// index selects the action: 0 phone number login, 1 Facebook login, 2 terms and conditions, 3 privacy agreement
class ClickListener(private val index: Int, private val target: Any): View.OnClickListener {
    override fun onClick(v: View?) {
        when(index){
            0 -> {
                // target must be a WelcomeFragment for every handled index, otherwise a click
                // throws ClassCastException. An index outside 0 to 3 makes a click do nothing.
                val welcomeFragment = target as WelcomeFragment
                if (welcomeFragment.activity != null) {
                    welcomeFragment.applicationEventManager.trackEnteredLoginWithPhoneNumber()
                    EventTimer.start("EVENT_PHONE_NUMBER_SESSION_CREATED")
                    (welcomeFragment.activity as LogInNavigationController).showEmptyState()
                }
            }
            1 -> {
                val welcomeFragment = target as WelcomeFragment
                welcomeFragment.applicationEventManager.trackEnteredLoginWithFacebook()
                EventTimer.start("EVENT_FACEBOOK_SESSION_CREATED")
                welcomeFragment.loginWithFacebook(FacebookLoginCallback(welcomeFragment))
            }
            2 -> with(target as WelcomeFragment) {
                uriHandler?.handleUri(Uri.parse("https://www.shop.example/home/terms-and-conditions"))
            }
            3 -> with(target as WelcomeFragment) {
                uriHandler?.handleUri(Uri.parse("https://www.shop.example/home/privacy-agreement"))
            }
        }
    }
}
