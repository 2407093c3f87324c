/*
 * Hosts the settings screen and connects its buttons to ClickListener actions. In release builds
 * without the developer preference, it also connects the toolbar developer click to the
 * secret-word prompt. It navigates to onboarding when a local logout broadcast arrives. The
 * presenter is injected and attached in onCreate and detached in onDestroyView. The logout
 * receiver is registered in onResume and unregistered in onPause, so it reacts only while the
 * fragment is resumed.
 */
package com.main.gopuff.presentation.settings

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.main.gopuff.BuildConfig
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseActivity
import com.main.gopuff.presentation.common.activities.BaseToolBarActivity

import app.imagepicker.BaseFragment
import app.navigation.Screen
import app.settings.dialog.SettingsPresenter
import app.settings.dialog.SettingsView
import com.main.gopuff.presentation.common.properties.viewBinding

import javax.inject.Inject

class SettingsFragment : BaseFragment(), SettingsView {

    @Inject lateinit var presenter: SettingsPresenter

    /**
     * Built by ViewBinder from the fragment's view, so it is usable only after onCreateView.
     * Callers reach it through ?.let.
     */
    val binding by viewBinding(ViewBinder())

    private val logoutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Checks the action again even though the filter registered in onResume holds only
            // this one action.
            if ("action.user.logged.out" == intent.action) {
                uriHandler?.navigate(Screen.ONBOARDING)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the phone-number request from ClickListener index 0 is handled. Cancelled results
        // and other codes are ignored, and the alert text comes from the result_message extra.
        if (requestCode == REQUEST_CODE_CHANGE_PHONE_NUMBER && resultCode == Activity.RESULT_OK) {
            (activity as BaseActivity?)!!.showAlertDialog(getString(R.string.success_title), data!!.getStringExtra("result_message"))
        }
    }

    override fun onPause() {
        super.onPause()
        // With no activity the receiver is not unregistered; onResume skips registering in the
        // same case.
        val context = activity ?: return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(logoutReceiver)
    }

    override fun onResume() {
        super.onResume()
        val context = activity ?: return
        val intentFilter = IntentFilter().apply {
            addAction("action.user.logged.out")
        }
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(logoutReceiver, intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseToolBarActivity)?.setToolbarVisible(true)
        // requireActivity throws if the fragment is detached, unlike the null-tolerant activity
        // checks elsewhere.
        val context = requireActivity()
        // The developer settings button is shown outside release builds or once enabled in the preferences;
        // otherwise the toolbar opens the secret word prompt
        if (!(BuildConfig.BUILD_TYPE != "release" || BuildConfig.BUILD_TYPE == "release" && context.getSharedPreferences("DEVELOPER_SETTINGS_PRFS", 0).getBoolean("DEVELOPER_SETTINGS_ENABLED_KEY", false))) {
            (activity as BaseToolBarActivity?)!!.setDeveloperSettingsClick(true, ClickListener(5, this))
        } else {
            // Reached for non-release builds, or for release builds whose
            // DEVELOPER_SETTINGS_ENABLED_KEY preference is true. The button and its divider are
            // made visible together.
            binding?.let {
                it.buttonDeveloperSettings.visibility = View.VISIBLE
                it.divider4.visibility = View.VISIBLE
            }
        }
        // These indices must match the branches in ClickListener.onClick: 0 phone, 1 email, 2
        // logout, 3 buttonSubscribeManage, 4 developer settings.
        binding?.let {
            it.buttonChangePhone.setOnClickListener(ClickListener(0, this))
            it.buttonChangeEmail.setOnClickListener(ClickListener(1, this))
            it.btnLogOut.setOnClickListener(ClickListener(2, this))
            it.buttonSubscribeManage.setOnClickListener(ClickListener(3, this))
            // The listener is set even when the button stays hidden.
            it.buttonDeveloperSettings.setOnClickListener(ClickListener(4, this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView, because presenter is lateinit and reading it
        // uninitialized throws.
        appComponent.inject(this)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the presenter detaches, the toolbar developer click set in onViewCreated is
        // cleared so the toolbar stops referring to this fragment.
        presenter.detach()
        (activity as BaseToolBarActivity?)!!.setDeveloperSettingsClick(false, null)
    }

    companion object {
        /**
         * Passed by ClickListener index 0 and matched in onActivityResult.
         */
        const val REQUEST_CODE_CHANGE_PHONE_NUMBER = 3
    }
}
