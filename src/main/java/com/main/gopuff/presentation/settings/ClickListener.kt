/*
 * Maps a numeric index, fixed at construction, to one settings-screen action and runs it on click.
 * Every branch casts target to SettingsFragment, so target must be that fragment. SettingsFragment
 * passes itself with indices 0 to 4 for its buttons and 5 for the toolbar developer click. An
 * index outside 0 to 5 matches no branch, so the click does nothing.
 */
package com.main.gopuff.presentation.settings

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseActivity
import com.main.gopuff.presentation.settings.developer.DeveloperSettingsActivity
import com.main.gopuff.presentation.user.ChangeEmailActivity
import com.main.gopuff.presentation.user.ChangePhoneNumberActivity

import app.alert.GoPuffAlertDialog
import app.navigation.Screen
import app.settings.dialog.DeveloperUnlockListener
import app.settings.dialog.DismissClickListener
import app.settings.dialog.LogoutClickListener

// Click handler for the settings screen; the index selects the action
class ClickListener(private val index: Int, private val target: Any) : View.OnClickListener {

    /**
     * The clicked view is ignored; only index and target decide what happens.
     */
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val settingsFragment = target as SettingsFragment
                // Started for a result with REQUEST_CODE_CHANGE_PHONE_NUMBER so that
                // SettingsFragment.onActivityResult can show the success alert when this screen
                // returns RESULT_OK.
                settingsFragment.startActivityForResult(Intent(settingsFragment.context, ChangePhoneNumberActivity::class.java),
                    SettingsFragment.REQUEST_CODE_CHANGE_PHONE_NUMBER)
            }
            1 -> {
                val settingsFragment = target as SettingsFragment
                // Unlike index 0, this starts without a result, so the settings screen shows
                // nothing when the email screen returns.
                settingsFragment.requireContext().startActivity(BaseActivity.createIntent(settingsFragment.requireContext(), ChangeEmailActivity::class.java))
            }
            2 -> {
                val settingsFragment = target as SettingsFragment
                GoPuffAlertDialog.Builder(settingsFragment.requireActivity())
                    .apply {
                        params.message = settingsFragment.getString(R.string.log_out_alert_message)
                        setNegativeButton(settingsFragment.getString(R.string.btn_cancel_logout), null)
                        // Cancel has no listener. The positive button passes the fragment itself
                        // to LogoutClickListener.
                        setPositiveButton(settingsFragment.getString(R.string.btn_log_out_dialog), LogoutClickListener(settingsFragment))
                    }
                    .create().show()
            }
            // uriHandler may be null, and then the click does nothing.
            3 -> (target as SettingsFragment).uriHandler?.navigate(Screen.FAM)
            4 -> {
                val settingsFragment = target as SettingsFragment
                // activity is null once the fragment is detached, and the click is then dropped
                // instead of building an Intent with no context.
                if (settingsFragment.activity != null) {
                    settingsFragment.startActivity(Intent(settingsFragment.activity, DeveloperSettingsActivity::class.java))
                }
            }
            5 -> {
                val settingsFragment = target as SettingsFragment
                // Inflated with a null parent, so the layout params are set by hand on the next
                // line. The cast requires the layout's root to be an EditText.
                val editText = LayoutInflater.from(settingsFragment.activity).inflate(R.layout.view_secret_word_input, null) as EditText
                editText.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                editText.setHint("Surprise me")
                editText.setHintTextColor(-0x777778)
                GoPuffAlertDialog.Builder(settingsFragment.requireActivity())
                    .apply {
                        params.customView = editText
                        params.title = "Hello"
                        params.message = "How are you doing today?"
                        params.positiveText = "Here you go"
                        // DeveloperUnlockListener receives the same EditText instance the dialog
                        // shows as its custom view.
                        params.positiveListener = DeveloperUnlockListener(settingsFragment, editText)
                        params.negativeText = "I wont tell you \uD83D\uDE1B"
                        params.negativeListener = DismissClickListener.INSTANCE
                    }
                    .show()
            }
        }
    }
}
