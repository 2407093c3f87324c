/*
 * Handles page requests for social sign-in. A SignIn request starts a session timer and the native
 * login activity for Facebook or Google. An AvailableAuthorizations request returns both networks.
 * The hosting code then reports the outcome through showSessionSuccess, showSocialLoginCanceled or
 * showSocialLoginFailed, which give the view a success or a failure carrying a numeric code; only
 * the success path stops the timer and posts its value.
 */
package app.presentation.socialLogin

import app.account.support.GoogleSignInHelper
import app.account.support.SessionManager
import app.analytics.event.ApplicationEventManager
import app.bridge.NativeCapability.SignIn as SOCIAL_LOGIN
import app.bridge.NativeCapability.AvailableAuthorizations as SUPPORTED_NETWORKS
import app.analytics.event.AuthProvider
import app.mvp.base.ViewBoundPresenter
import app.timing.EventTimer
import com.main.gopuff.R
import com.main.gopuff.data.entity.trial.RequestEvent
import com.main.gopuff.presentation.cart.authorization.SocialNetwork
import com.main.gopuff.presentation.cart.authorization.SocialNetworkLoginFailure
import com.main.gopuff.presentation.cart.authorization.SocialNetworkLoginSuccess
import com.main.gopuff.presentation.cart.authorization.SupportedSocialNetworks
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SocialLoginPresenter(private val sessionManager: SessionManager,
                           private val applicationEventManager: ApplicationEventManager,
                           private val googleSignInManager: GoogleSignInHelper) : ViewBoundPresenter<SocialLoginView>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestEvent(event: RequestEvent) {
        when (event.type) {
            SOCIAL_LOGIN -> {
                // The network string is compared with the type values of SocialNetworkType, so
                // "google_sign_in" picks the Google branch; a SignIn request with a null network
                // throws here.
                when (event.network!!) {
                    SocialNetworkType.Facebook.type -> {
                        EventTimer.start("EVENT_FACEBOOK_SESSION_CREATED")
                        view?.startLoginActivity(event.network!!)
                    }
                    SocialNetworkType.Google.type -> {
                        EventTimer.start("EVENT_GOOGLE_SESSION_CREATED")
                        // The Google helper signs out with the view's context before the login
                        // activity starts. With no view bound, neither step runs, though the timer
                        // above has already started.
                        view?.let {
                            googleSignInManager.signOut(it.viewContext)
                            it.startLoginActivity(event.network!!)
                        }
                    }
                    else -> view?.showLoginFailure(SocialNetworkLoginFailure(3, resolveString(R.string.error_message_network_not_supported), event.network!!))
                }
            }
            SUPPORTED_NETWORKS -> {
                view?.showSupportedNetworks(SupportedSocialNetworks(arrayOf(
                        SocialNetwork(SocialNetworkType.Facebook.type, SocialNetworkType.Facebook.displayName),
                        SocialNetwork(SocialNetworkType.Google.type, SocialNetworkType.Google.displayName)
                ).toList()))
            }
            else -> {}
        }
    }

    /**
     * The login activity returned the app's session token: the page gets it, and the session time
     * measured from the page's request is reported.
     */
    fun showSessionSuccess(token: String, network: String) {
        val google = network == SocialNetworkType.Google.type
        // Any network other than the Google type stops the Facebook timer. The analytics event is
        // posted only when stop returns a non-null value, which is converted to Long.
        EventTimer.stop(if (google) "EVENT_GOOGLE_SESSION_CREATED" else "EVENT_FACEBOOK_SESSION_CREATED")?.let {
            applicationEventManager.postOrderEvent(it.toLong(), if (google) AuthProvider.Google else AuthProvider.Facebook)
        }
        view?.showLoginSuccess(SocialNetworkLoginSuccess(token, network))
    }

    /**
     * A canceled login uses code 1 with a localized message, while showSocialLoginFailed uses code
     * 2 with the caller's message.
     */
    fun showSocialLoginCanceled(network: String) {
        view?.showLoginFailure(SocialNetworkLoginFailure(1, resolveString(R.string.error_message_login_canceled), network))
    }

    fun showSocialLoginFailed(message: String, network: String) {
        view?.showLoginFailure(SocialNetworkLoginFailure(2, message, network))
    }

    override fun register(eventBus: EventBus) {
        eventBus.register(this)
    }

    override fun unregister(eventBus: EventBus) {
        eventBus.unregister(this)
    }

    /**
     * Returns an empty string when there is no view or view context, so messages built while
     * detached are blank.
     */
    fun resolveString(stringResId: Int): String {
        return view?.viewContext?.getString(stringResId) ?: ""
    }
}
