/*
 * Hosts an onboarding flow of fragments in one holder and keeps its own stack of entries, each
 * pairing a fragment with the toolbar back-button and logout-item flags to show for it. Auth
 * callbacks push fragments, and several of them clear the stack first. Back presses pop the stack
 * and re-add the new top fragment. refreshToolbar copies the top entry's flags into the toolbar
 * and menu state, which onPrepareOptionsMenu then applies. Between onStart and onStop a local
 * broadcast resets the flow to the welcome screen, and a flag set before opening Wi-Fi settings
 * makes onStart ask the presenter to restore the session.
 */
package com.main.gopuff.presentation.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.client.core.databinding.ActivityLogInBinding
import app.presentation.account.ConfirmEmailFragment
import app.address.addnew.AddNewAddressFragment
import app.auth.AddressEditView
import app.auth.AddressView
import app.auth.AuthNavigation
import app.auth.ConfirmPhoneNumberFragment
import app.auth.EnterEmailFragment
import app.auth.LogInWithPhoneNumberFragment
import app.auth.StartupPresenter
import app.auth.WelcomeFragment
import app.alert.GoPuffAlertDialog.Mode as AlertMode
import app.imagepicker.BaseFragment
import app.navigation.AbstractNavigator
import app.navigation.Screen
import app.shortcuts.ShortcutController
import app.extensions.ui.view.dialog.showAlertDialog
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseActivity
import com.main.gopuff.presentation.common.activities.BaseToolBarActivity
import java.util.Stack

open class OnboardingBaseActivity : BaseToolBarActivity(), AddressEditView, AuthNavigation, BaseActivity.DisposableProvider, BaseFragment.UriHandler {
    /**
     * Kept apart from the fragment manager: only these entries decide back navigation, toolbar
     * flags and which fragment getAddressInput reads.
     */
    private val backStack = Stack<BackStackEntry>()
    /**
     * Written by refreshToolbar and setLoading, read by onPrepareOptionsMenu after
     * invalidateOptionsMenu triggers it.
     */
    private var showLogoutButton: Boolean = false

    var pendingSplashRefresh: Boolean = false
    private val disposables3 = org.greenrobot.eventbus.EventBus()

    /**
     * Its navigate ignores every screen; the router is used here only for openCustomTab in
     * handleUri.
     */
    val router: AbstractNavigator = object : AbstractNavigator(this) {
        override fun navigate(screen: Screen, bundle: Bundle?) {
            // Do nothing
        }
    }

    /**
     * Lazy, so inflation happens on first access, which is through coordinatorLayout in
     * createContentView.
     */
    private val binding: ActivityLogInBinding by lazy {
        ActivityLogInBinding.inflate(LayoutInflater.from(this))
    }

    private val coordinatorLayout: CoordinatorLayout by lazy {
        binding.root
    }

    /**
     * Must be assigned before onDestroy, which calls detach unconditionally, and before
     * hideKeyboard, a pending refresh in onStart, or a logout click, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var splashPresenter: StartupPresenter

    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var shortcutManager: ShortcutController

    /**
     * Registered only between onStart and onStop, so a logout broadcast sent while the activity is
     * stopped does not reset it.
     */
    private val logoutReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action.user.logged.out" -> resetToLogin()
            }
        }
    }

    /**
     * A repeated class is still added to the holder, but the toolbar then follows the existing top
     * entry. For example, with [Welcome, Phone], pushing another Phone adds no entry, and the
     * flags come from the old Phone entry.
     */
    fun pushFragment(fragment: BaseFragment, displayBackButton: Boolean, displayLogoutButton: Boolean) {
        // A fragment class is recorded on the back stack only once
        if (!backStack.any { it.fragment.javaClass.simpleName == fragment.javaClass.simpleName }) {
            backStack.add(BackStackEntry(fragment, displayBackButton, displayLogoutButton))
        }
        addFragment(fragment, R.id.fl_fragment_holder)
        refreshToolbar()
    }

    fun refreshToolbar() {
        // peek throws on an empty stack. Every caller pushes an entry or checks the size first.
        val backStackEntry = backStack.peek()
        // The toolbar is hidden only while WelcomeFragment is on top.
        setToolbarVisible(WelcomeFragment::class.java.name != backStackEntry.fragment.javaClass.name)
        setHomeButtonVisible(backStackEntry.displayBackButton)
        setHomeIcon(R.drawable.ic_back)
        showLogoutButton = backStackEntry.displayLogoutButton
        invalidateOptionsMenu()
    }

    open fun resetToLogin() {
        backStack.clear()
        pushFragment(WelcomeFragment(), displayBackButton = false, displayLogoutButton = false)
    }

    override fun getLayoutResId(): Int
        = -1

    override fun createContentView(): View = coordinatorLayout

    /**
     * Clears the stack so phone login becomes the only entry, and a back press then reaches
     * onStackEmpty.
     */
    override fun showProgress() {
        val bundle = Bundle()
        bundle.putString("extra_action_bar_title", getString(R.string.title_log_in_with_phone_number))
        backStack.clear()
        val fragment = LogInWithPhoneNumberFragment()
        fragment.arguments = bundle
        pushFragment(fragment, displayBackButton = false, displayLogoutButton = true)
    }

    override fun hideKeyboard() {
        splashPresenter.restoreSession()
    }

    override fun showAddressInput() {
        backStack.clear()
        val bundle = Bundle()
        bundle.putString("extra_action_bar_title", getString(R.string.title_define_user_address))
        val fragment = AddNewAddressFragment()
        fragment.arguments = bundle
        pushFragment(fragment, displayBackButton = false, displayLogoutButton = true)
    }

    override fun showTitle() {
        backStack.clear()
        val bundle = Bundle()
        val fragment = EnterEmailFragment()
        fragment.arguments = bundle
        pushFragment(fragment, displayBackButton = false, displayLogoutButton = true)
    }

    /**
     * Returns an empty string when the stack is empty or when the top fragment is not an
     * AddressView.
     */
    override fun getAddressInput(): String {
        if (backStack.empty()) {
            return ""
        }
        val fragment = backStack.peek().fragment
        if (fragment is AddressView) {
            return fragment.getAddressText()
        }
        return ""
    }

    /**
     * With [Welcome, Phone, ConfirmPhone], ConfirmPhone is popped and Phone is re-added. With one
     * entry left, the subclass hook runs and then the superclass back handling.
     */
    override fun onBackPressed() {
        if (backStack.size > 1) {
            backStack.pop()
            addFragment(backStack.peek().fragment, R.id.fl_fragment_holder)
            refreshToolbar()
        } else {
            onStackEmpty()
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        (application as GoPuffApplication).keyInterceptor = null
        splashPresenter.detach()
        super.onDestroy()
    }

    /**
     * Subclass hook, called just before the superclass back handling when no more than one entry
     * remains.
     */
    open fun onStackEmpty() {
        // Do nothing
    }

    override fun showMessage(arguments: Bundle) {
        val fragment = ConfirmEmailFragment()
        fragment.arguments = arguments
        pushFragment(fragment, displayBackButton = true, displayLogoutButton = false)
    }

    /**
     * Fragments hand links here, and they open in a custom tab through the router.
     */
    override fun handleUri(uri: Uri) {
        router.openCustomTab(uri)
    }

    /**
     * Non-cancelable dialog. Retry shows the same dialog again by calling this method, and close
     * finishes the activity.
     */
    override fun openAddressSearch() {
        showAlertDialog {
            setTitle(R.string.error_title1)
            setMessage(R.string.error_message_server_problem)
            params.mode = AlertMode.WARNING
            setNegativeButton(R.string.button_close) { _, _ -> finish() }
            setPositiveButton(R.string.btn_try_again) { _, _ -> openAddressSearch() }
            params.cancelable = false
        }
    }

    /**
     * Same retry pattern as openAddressSearch, but the dismiss button is labelled cancel.
     */
    override fun showErrorMessage() {
        showAlertDialog {
            setTitle(R.string.error_title1)
            setMessage(R.string.error_message_server_problem)
            params.mode = AlertMode.WARNING
            setNegativeButton(R.string.btn_cancel_lowercase) { _, _ -> finish() }
            setPositiveButton(R.string.btn_try_again) { _, _ -> showErrorMessage() }
            params.cancelable = false
        }
    }

    override fun showPhoneInput() {
        // Shortcuts are updated only on API 25 (N_MR1) and above, where the platform app-shortcut
        // API exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager.updateShortcuts(true)
        }
    }

    /**
     * "Check settings" leads to showSettingsDialog, so the session is restored once the user
     * returns to onStart.
     */
    override fun showAddressError() {
        showAlertDialog {
            setTitle(R.string.error_title1)
            setMessage(R.string.error_message_connection_problem)
            params.mode = AlertMode.WARNING
            setNegativeButton(R.string.button_check_settings) { _, _ -> showSettingsDialog() }
            setPositiveButton(R.string.btn_try_again) { _, _ -> showAddressError() }
            params.cancelable = false
        }
    }

    /**
     * Returns the same bus instance on every access.
     */
    override val disposables: org.greenrobot.eventbus.EventBus get() = disposables3

    override fun showWelcome() {
        pushFragment(WelcomeFragment(), displayBackButton = false, displayLogoutButton = false)
    }

    /**
     * Shows the logout item only when not loading, and the home button only while loading.
     */
    override fun setLoading(isVisible: Boolean) {
        showLogoutButton = !isVisible
        setHomeButtonVisible(isVisible)
        setHomeIcon(R.drawable.ic_back)
        invalidateOptionsMenu()
    }

    override fun navigate(screen: Screen, args: Bundle?) {
        // Do nothing
    }

    override fun navigate(screen: Screen) {
        // Do nothing
    }

    /**
     * Toolbar visibility also follows the fragment actually added, including one that pushFragment
     * did not record.
     */
    override fun addFragment(fragment: Fragment, fragmentHolderId: Int) {
        super.addFragment(fragment, fragmentHolderId)
        setToolbarVisible(WelcomeFragment::class.java.name != fragment::class.java.name)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.login, menu)
        return true
    }

    /**
     * The toolbar arrow goes through onBackPressed, so it follows the same stack rules as the
     * system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Visibility comes from the flag set by refreshToolbar or setLoading. A click on the item's
     * action view posts a profile event to the presenter.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            val item = menu.findItem(R.id.action_logout)
            item.isVisible = showLogoutButton
            item.actionView?.setOnClickListener { splashPresenter.postProfileEvent() }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Unlike showProgress, this keeps the stack and shows a back button, so back returns to the
     * previous entry.
     */
    override fun showEmptyState() {
        pushFragment(LogInWithPhoneNumberFragment(), displayBackButton = true, displayLogoutButton = false)
    }

    /**
     * Opens the Wi-Fi settings; the session is checked again when the user comes back.
     */
    fun showSettingsDialog() {
        pendingSplashRefresh = true
        startActivity(Intent("android.settings.WIFI_SETTINGS"))
    }

    /**
     * The session is restored first and the flag cleared afterwards, so a later start does not
     * restore it again.
     */
    override fun onStart() {
        super.onStart()
        if (pendingSplashRefresh) {
            splashPresenter.restoreSession()
            pendingSplashRefresh = false
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("action.user.logged.out")
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver)
    }

    override fun goBack() {
        onBackPressed()
    }

    /**
     * The flags are fixed when the entry is pushed and reapplied by refreshToolbar each time the
     * entry becomes the top.
     */
    class BackStackEntry(
            val fragment: BaseFragment,
            val displayBackButton: Boolean,
            val displayLogoutButton: Boolean)

    /**
     * Pushed on top of the current stack with a back button, so back returns to the step that
     * asked for confirmation.
     */
    override fun showErrorMessage(arguments: Bundle) {
        val fragment = ConfirmPhoneNumberFragment()
        fragment.arguments = arguments
        pushFragment(fragment, displayBackButton = true, displayLogoutButton = false)
    }
}
