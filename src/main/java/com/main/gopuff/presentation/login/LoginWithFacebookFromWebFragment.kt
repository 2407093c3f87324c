/*
 * Runs Facebook login with no UI of its own as soon as its view is created. It posts the Facebook
 * token to the sign-in presenter's repository and finishes the hosting
 * LoginWithFacebookFromWebActivity with the outcome. Success returns RESULT_OK with the token
 * extra, errors return result code 10 with a message extra, and cancel returns RESULT_CANCELED.
 * The presenter is injected in onCreate and given this view in onViewCreated before
 * loginWithFacebook runs, because the offline and sign-in paths read presenter.view with a
 * non-null assertion.
 */
package com.main.gopuff.presentation.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.data.entity.UserProfileEntity
import com.main.gopuff.data.entity.request.user.SignInWithFacebookParams
import app.analytics.event.SearchEvent
import app.auth.FacebookLoginFragment
import app.auth.SignInObserver
import app.auth.SignInPresenter
import app.auth.SignInView2
import javax.inject.Inject

class LoginWithFacebookFromWebFragment : FacebookLoginFragment(), SignInView2 {

    @Inject
    lateinit var welcomePresenter: SignInPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An empty view is enough, because this fragment only drives the login and sets the
        // activity result.
        return View(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as GoPuffApplication).fragmentComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        welcomePresenter.setView(this)
        loginWithFacebook(object : FacebookLoginFragment.FacebookLoginCallback {
            override fun onSuccess(token: String) {
                if (token == null) {
                    cancelLogin()
                } else {
                    welcomePresenter.applicationEventManager.post(SearchEvent())

                    // When offline, the error goes through showAuthError, so the activity finishes
                    // with code 10 and the network error text.
                    if (!welcomePresenter.networkManager.isConnected()) {
                        welcomePresenter.view
                                ?.showAuthError(welcomePresenter.view!!.viewContext.getString(R.string.network_error))
                    } else {
                        welcomePresenter.view?.setProgressVisible(true)

                        welcomePresenter.usersRepository.signInWithFacebook(SignInWithFacebookParams(token))
                                .subscribe(SignInObserver(welcomePresenter, welcomePresenter.view!!))
                    }
                }
            }

            override fun onError(message: String) {
                showAuthError(message)
            }

            override fun onCancel() {
                cancelLogin()
            }
        })
    }

    /**
     * Does nothing when the host is not a LoginWithFacebookFromWebActivity, and the same holds for
     * every exit below.
     */
    fun cancelLogin() {
        (activity as? LoginWithFacebookFromWebActivity)?.let {
            it.setResult(Activity.RESULT_CANCELED)
            it.finish()
        }
    }

    override fun getAddressText(): String
        = ""

    override fun showUserProfile(token: String?, user: UserProfileEntity?) {
        (activity as? LoginWithFacebookFromWebActivity)?.let {
            it.setResult(Activity.RESULT_OK,
                    Intent().putExtra("com.main.gopuff.presentation.login.RESULT_TOKEN_KEY", token))
            it.finish()
        }
    }

    override fun showAuthError(message: String) {
        (activity as? LoginWithFacebookFromWebActivity)?.let {
            // Code 10 with the message extra marks a failure and keeps it apart from RESULT_OK and
            // RESULT_CANCELED.
            it.setResult(10,
                    Intent().putExtra("com.main.gopuff.presentation.login.RESULT_ERROR_MESSAGE_KEY", message))
            it.finish()
        }
    }

    /**
     * Title messages are treated as errors, so they also end the screen with code 10.
     */
    override fun showTitle(errorMessage: String) {
        showAuthError(errorMessage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with setView in onViewCreated.
        welcomePresenter.detach()
    }
}
