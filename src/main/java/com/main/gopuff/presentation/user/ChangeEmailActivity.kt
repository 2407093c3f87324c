/*
 * Hosts the change-email flow in one fragment holder. onCreate shows EnterEmailFragment with a
 * title and a change_email_screen flag. showMessage then pushes ConfirmEmailFragment with the
 * arguments it receives. hideKeyboard ends the flow by returning RESULT_OK with a success message.
 */
package com.main.gopuff.presentation.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseToolBarActivity

import app.presentation.account.ConfirmEmailFragment
import app.auth.AuthNavigation
import app.auth.EnterEmailFragment
import app.navigation.FragmentNavigator
import app.res.dimen.JsonUtils

class ChangeEmailActivity : BaseToolBarActivity(), AuthNavigation {

    /**
     * Not a no-op.
     */
    override fun getLayoutResId(): Int = R.layout.activity_with_fragment_holder
    lateinit var navigationManager: FragmentNavigator

    /**
     * The other AuthNavigation callbacks here are no-ops for this screen.
     */
    override fun showEmptyState() {
        // Do nothing
    }

    override fun setLoading(isLoading: Boolean) {
        // Do nothing
    }

    override fun showErrorMessage(fragmentArgs: Bundle) {
        // Do nothing
    }

    /**
     * Sets RESULT_OK with the new-email success text under "result_message", then finishes.
     */
    override fun hideKeyboard() {
        val data = Intent()
        data.putExtra("result_message", getString(R.string.success_new_email))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as GoPuffApplication).getAppComponent().accountComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Must be assigned before showMessage runs, because it is lateinit.
        navigationManager = FragmentNavigator(this)
        setHomeButtonVisible(true)
        setHomeIcon(JsonUtils.resolveAttribute(this, R.attr.ic_back).resourceId)

        val changeEmailFragmentArgs = Bundle()
        changeEmailFragmentArgs.putString(
            "extra_action_bar_title",
            getString(R.string.title_change_email)
        )
        changeEmailFragmentArgs.putBoolean("change_email_screen", true)
        val changePhoneNumberFragment = EnterEmailFragment()
        changePhoneNumberFragment.arguments = changeEmailFragmentArgs
        // Only a fresh start adds the first fragment; after recreation the restored fragments are
        // kept rather than replaced.
        if (savedInstanceState == null) navigationManager.replaceFragment(changePhoneNumberFragment)
    }

    override fun showMessage(fragmentArgs: Bundle) {
        val enterPhoneNumberFragment =
            ConfirmEmailFragment()
        enterPhoneNumberFragment.arguments = fragmentArgs
        navigationManager.pushFragment(enterPhoneNumberFragment)
    }
}
