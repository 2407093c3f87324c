/*
 * Runs a Facebook login from a fragment and passes the outcome to a caller-supplied callback,
 * while posting analytics events, logging and showing messages. onCreate creates a callback
 * manager and registers facebookCallback with the login manager. loginWithFacebook stores the
 * caller's callback, logs out and starts a read-permission login. The SDK delivers the result
 * through onActivityResult, which forwards it to the callback manager so it can dispatch to
 * facebookCallback.
 */
package app.auth

import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.analytics.event.ApplicationEventManager
import app.analytics.event.FacebookErrorEvent
import app.analytics.event.MenuEvent
import app.analytics.event.SettingsEvent
import app.logging.Logger
import app.res.dimen.JsonUtils
import app.imagepicker.BaseFragment
import com.main.gopuff.R
import java.util.Arrays
import javax.inject.Inject

abstract class FacebookLoginFragment : BaseFragment() {

    /**
     * Holds the SDK's current token from onCreate until a successful login replaces it.
     */
    private var accessToken: AccessToken? = null
    private var callback: FacebookLoginCallback? = null
    private var callbackManager: CallbackManager? = null

    @Inject
    lateinit var applicationEventManager: ApplicationEventManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
                callbackManager,
                facebookCallback
        )
        accessToken = AccessToken.getCurrentAccessToken()
    }

    internal val facebookCallback: FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            applicationEventManager.post(SettingsEvent())
            accessToken = loginResult.accessToken
            // The caller gets only the raw token string, and only when the SDK supplied a token;
            // with no callback set, nothing is relayed.
            accessToken?.let { token ->
                callback?.onSuccess(token.token)
            }

            Logger.d("authorization", "Facebook login success", JsonUtils.eventParams("facebook_sign_in_success"))
        }

        override fun onCancel() {
            callback?.onCancel()
            applicationEventManager.post(MenuEvent())
            showTitle(getString(R.string.error_message_facebook_login_canceled))
            Logger.d("authorization", "Facebook login cancelled", JsonUtils.eventParams("facebook_sign_in_cancelled"))
        }

        override fun onError(exception: FacebookException) {
            // Falls back to the exception's string form when it has no message, so the callback
            // and analytics always receive non-null text.
            val message = exception.message ?: exception.toString()
            callback?.onError(message)

            applicationEventManager.post(FacebookErrorEvent(message))
            showTitle(getString(R.string.error_message_facebook_login_failed))

            Logger.d("authorization", "Facebook login failed", JsonUtils.eventParams("facebook_sign_in_failed"))
        }

    }

    fun loginWithFacebook(facebookLoginCallback: FacebookLoginCallback?) {
        callback = facebookLoginCallback
        // Logging out first means the login starts with no current session.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Throws if reached before onCreate has created the manager; without this forwarding,
        // facebookCallback is never invoked.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Implemented by callers of loginWithFacebook; each callback replaces the previous one, and
     * errors arrive as a plain message string.
     */
    interface FacebookLoginCallback {
        fun onSuccess(token: String)
        fun onCancel()
        fun onError(errorMessage: String)
    }
}
