/*
 * Hosts the onboarding login flow for a caller that started it for a result, and reports how it
 * ended through result codes: 1002 when the stack empties, RESULT_OK on handing off to phone
 * input, and 1001 when login is reset.
 */
package com.main.gopuff.presentation.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.main.gopuff.GoPuffApplication

class LoginFlowActivity : OnboardingBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as GoPuffApplication).appComponent().loginComponent().inject(this)
        super.onCreate(savedInstanceState)
        splashPresenter.attachView(this)
    }

    override fun onStackEmpty() {
        // Unlike the other two exits, this only sets the result and does not finish.
        setResult(1002)
    }

    override fun showPhoneInput() {
        setResult(RESULT_OK)
        super.showPhoneInput()
        finish()
    }

    override fun resetToLogin() {
        setResult(1001)
        finish()
    }

    companion object {

        fun start(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, LoginFlowActivity::class.java)
            // If an instance is already in the task, the activities above it are cleared.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
