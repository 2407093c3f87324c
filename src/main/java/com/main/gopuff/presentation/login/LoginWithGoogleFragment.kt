/*
 * Runs Google sign-in with no UI of its own and finishes the hosting LoginWithGoogleActivity with
 * the outcome, logging each result. launchSignInIntent starts the Google intent under request code
 * 1000. onActivityResult then reads the account from the returned intent and hands it to
 * presenter.handleSignInResult. Success returns RESULT_OK with the token extra, failure returns
 * code 10 with a message, and cancel returns RESULT_CANCELED with an empty intent.
 */
package com.main.gopuff.presentation.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import app.auth.GoogleSignInPresenter
import app.auth.SignInView
import app.imagepicker.BaseFragment
import app.logging.Logger
import app.res.dimen.JsonUtils
import javax.inject.Inject

class LoginWithGoogleFragment : BaseFragment(), SignInView {

    @Inject
    lateinit var presenter: GoogleSignInPresenter

    override fun launchSignInIntent(signInIntent: Intent) {
        // Started from the fragment so the result returns to this fragment's onActivityResult,
        // where 1000 is matched.
        this.startActivityForResult(signInIntent, 1000)
    }

    override fun onSignInCancelled() {
        (activity as? LoginWithGoogleActivity)?.let {
            it.setResult(Activity.RESULT_CANCELED, Intent())
            it.finish()
        }
        // The cancel is logged even when no LoginWithGoogleActivity hosts the fragment.
        Logger.d("authorization", "Google login cancelled", JsonUtils.eventParams("google_sign_in_cancelled"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as GoPuffApplication).fragmentComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The catch branch in onActivityResult depends on this, because it reads presenter.view
        // with a non-null assertion.
        presenter.setView(this)
    }

    /**
     * Finishes with RESULT_OK and the token under the RESULT_TOKEN_KEY extra.
     */
    override fun showWarning(token: String) {
        (activity as? LoginWithGoogleActivity)?.let {
            it.setResult(Activity.RESULT_OK,
                    Intent().putExtra("com.main.gopuff.presentation.login.RESULT_TOKEN_KEY", token))
            it.finish()
        }
        Logger.d("authorization", "Google login success", JsonUtils.eventParams("google_sign_in_success"))
    }

    override fun showError(message: String) {
        (activity as? LoginWithGoogleActivity)?.let {
            it.setResult(10,
                    Intent().putExtra("com.main.gopuff.presentation.login.RESULT_ERROR_MESSAGE_KEY", message))
            it.finish()
        }
        Logger.d("authorization", "Google login fail", JsonUtils.eventParams("google_sign_in_failed"))
    }

    override fun showTitle(errorMessage: String) {
        showError(errorMessage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored here.
        if (requestCode == 1000) {
            val signInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when the sign-in task failed; otherwise the
                // account goes to the presenter.
                val account = signInAccountTask.getResult(ApiException::class.java)
                presenter.handleSignInResult(account)
            } catch (e: ApiException) {
                // Every failure first signs out through the presenter's Google sign-in manager and
                // is then split by status.
                presenter.googleSignInManager.signOut(presenter.view!!.viewContext)
                // A status code equal to RESULT_CANCELED counts as a user cancel. Any other code
                // ends with code 10 and the generic Google login failure text.
                if (e.statusCode == Status.RESULT_CANCELED.statusCode) {
                    onSignInCancelled()
                } else {
                    showError(getString(R.string.error_message_google_login_failed))
                }
            }
        }
    }
}
