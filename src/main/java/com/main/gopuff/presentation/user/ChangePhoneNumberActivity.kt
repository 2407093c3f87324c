/*
 * Hosts the change-phone-number flow in one fragment holder. onCreate shows
 * LogInWithPhoneNumberFragment with a title argument. showErrorMessage then pushes
 * ConfirmPhoneNumberFragment with the arguments it receives. hideKeyboard returns RESULT_OK with a
 * success message and finishes. onDestroy clears the application's keyInterceptor.
 */
package com.main.gopuff.presentation.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseToolBarActivity

import app.auth.AuthNavigation
import app.auth.ConfirmPhoneNumberFragment
import app.auth.LogInWithPhoneNumberFragment
import app.navigation.FragmentNavigator
import app.res.dimen.JsonUtils

class ChangePhoneNumberActivity : BaseToolBarActivity(), AuthNavigation {

    override fun getLayoutResId(): Int = R.layout.activity_with_fragment_holder
    lateinit var navigationManager: FragmentNavigator

    /**
     * No-op for this screen, as are showMessage and setLoading.
     */
    override fun showEmptyState() {
        // Do nothing
    }

    override fun showMessage(fragmentArgs: Bundle) {
        // Do nothing
    }

    override fun setLoading(isLoading: Boolean) {
        // Do nothing
    }

    /**
     * Puts the new-phone success text under "result_message", sets RESULT_OK and finishes.
     */
    override fun hideKeyboard() {
        val data = Intent()
        data.putExtra("result_message", getString(R.string.success_new_phone))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as GoPuffApplication).getAppComponent().accountComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Lateinit, so it must be set before showErrorMessage pushes a fragment.
        navigationManager = FragmentNavigator(this)
        setHomeButtonVisible(true)
        setHomeIcon(JsonUtils.resolveAttribute(this, R.attr.ic_back).resourceId)
        val changePhoneNumberFragmentArgs = Bundle()
        changePhoneNumberFragmentArgs.putString(
            "extra_action_bar_title",
            getString(R.string.title_change_phone)
        )
        val changePhoneNumberFragment =
            LogInWithPhoneNumberFragment()
        changePhoneNumberFragment.arguments = changePhoneNumberFragmentArgs
        // Skipped on recreation, so the restored back stack is not replaced by a new first
        // fragment.
        if (savedInstanceState == null) {
            navigationManager.replaceFragment(changePhoneNumberFragment)
        }
    }

    /**
     * Sets the application-wide keyInterceptor to null before the activity is destroyed.
     */
    override fun onDestroy() {
        (application as GoPuffApplication).keyInterceptor = null
        super.onDestroy()
    }

    override fun showErrorMessage(fragmentArgs: Bundle) {
        val enterPhoneNumberFragment =
            ConfirmPhoneNumberFragment()
        enterPhoneNumberFragment.arguments = fragmentArgs
        navigationManager.pushFragment(enterPhoneNumberFragment)
    }

    /**
     * When super does not handle up navigation, it falls back to onBackPressed, so a pushed
     * confirmation fragment can be popped. It reports true in both cases.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (!super.onSupportNavigateUp()) {
            onBackPressed()
        }
        return true
    }
}
