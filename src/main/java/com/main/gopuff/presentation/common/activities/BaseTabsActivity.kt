/*
 * Hosts the web shop fragment and ties the app-wide presenters to the activity lifecycle. onCreate
 * injects the dependencies before the base class runs, then registers the start-time observer and
 * the app update observers. Intents are handled through handleIncomingIntent, which routes a data
 * URI and a Screen ordinal extra separately. Activity results first go to the update controller,
 * and the login result either starts a new session or finishes the activity. The presenters are
 * detached in onDestroy.
 */
package com.main.gopuff.presentation.common.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.flow.EldenixUrlSettingsPresenter
import app.mvp.base.EventBusSubscriber
import app.navigation.AbstractNavigator
import app.navigation.Screen
import app.navigation.ViewMode
import app.orderstatus.OrderStatusPresenter
import app.orderstatus.OrderStatusView
import app.flow.UrlSettingsView
import app.update.UpdateContract
import com.main.gopuff.R
import com.main.gopuff.data.entity.trial.SessionChangedEvent
import com.main.gopuff.presentation.cart.EldeNixPresenter
import com.main.gopuff.presentation.cart.WebCartFragment
import feedback.FeedbackDetailView
import feedback.PendingFeedbackPresenter
import unnamed.TabsActivityObserver
import androidx.appcompat.app.AlertDialog
import e.a.a.a.f.dialogs.RestartAppClickListener
import e.a.a.a.f.dialogs.RestartCallback

/**
 * The launcher's screen: the web shop tab. Injected from its activity graph before it is created;
 * once started it attaches its presenters and opens the login flow when onboarding is due, else the
 * web shop (TabsActivityObserver), then handles the intent it was started with. Deep links, screens
 * and restarts reach it through TabsActivity.startWithUri / startWithScreen.
 */
abstract class BaseTabsActivity : WebCartActivity(), FeedbackDetailView, OrderStatusView,
    UrlSettingsView {
    /**
     * These lateinit fields are read right after the injection in onCreate; reading one before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var pushNotificationsPresenter: PendingFeedbackPresenter
    lateinit var activeOrdersPresenter: OrderStatusPresenter
    internal lateinit var eldenixPresenter: EldeNixPresenter
    lateinit var eldenixUrlSettingsPresenter: EldenixUrlSettingsPresenter
    lateinit var appUpdateController: UpdateContract

    /** Set once the presenters are attached. */
    @JvmField var shouldLoginOnStart = false

    /**
     * Looked up once, on first access. The !! throws if it is read before the content view exists.
     */
    @JvmField val contentView: Lazy<View> = lazy { findViewById<View>(android.R.id.content)!! }

    /**
     * Bus events go to the eldenix presenter, so this property cannot be read before injection.
     */
    override val eventSubscriber: EventBusSubscriber
        get() = eldenixPresenter

    override fun getLayoutResId(): Int = R.layout.activity_tabs

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because fragments restored inside super.onCreate
        // reach onAttachFragment, which needs eldenixPresenter.
        getActivityComponent().inject(this)
        super.onCreate(savedInstanceState)
        // A LiveData that already holds a value delivers it once the activity is started, so
        // observer 0 runs once per activity instance, after start.
        MutableLiveData(Unit).observe(this, TabsActivityObserver<Unit>(0, this))
        // The app closes once the required update is accepted (not on the required-update event,
        // which every reset of the check fires). The update-ready snackbar pops when the downloaded
        // state starts; its action and dismissal reach that state's resume and pause.
        appUpdateController.showNoUpdate().observe(this, TabsActivityObserver<Unit>(1, this))
        appUpdateController.showError().observe(this, TabsActivityObserver<Unit>(2, this))
        // The tabs own the update-ready snackbar, so they run the update check, once when created.
        appUpdateController.startUpdateEvent.observe(this) { it(this) }
        // Only on a fresh start; a recreation with saved state does not start the check again.
        if (savedInstanceState == null) appUpdateController.showUpdateRequired()
    }

    /**
     * A deep link goes through the route table, a screen (startWithScreen) through the navigator.
     */
    fun handleIncomingIntent(intent: Intent) {
        // A data URI and a screen extra are independent: an intent with both gets both handled,
        // URI first.
        intent.data?.let { handleUri(it) }
        // The extra holds the Screen's ordinal. 0 is the first constant, and the default of -1,
        // when the extra is absent, skips navigation.
        val screen = intent.getIntExtra("SCREEN_KEY", -1)
        if (screen >= 0) {
            navigate(Screen.values()[screen], intent.getBundleExtra("ARGS_KEY"))
        }
    }

    /**
     * Onboarding is due while there is no full session, unless onboarding happens on the web page.
     */
    fun shouldShowOnboarding(): Boolean {
        val sessionManager = eldenixPresenter.sessionManager
        // Example: a session without a trial session gives !(true && false) = true. With a non-Web
        // view mode onboarding is due; in Web mode it never is.
        return !(sessionManager.hasSession() && sessionManager.hasTrialSession()) &&
            eldenixPresenter.onboardingTypeFlag.viewMode != ViewMode.Web
    }

    /**
     * Returns the base class's navigationManager.
     */
    fun getNavigator(): AbstractNavigator = navigationManager

    /**
     * The login flow's result: after a login the web shop loads as on the page's own login (a new
     * session); leaving the flow leaves the app. The update flow gets every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The update controller sees every result, whatever its request code, before the login
        // result is checked.
        appUpdateController.handleActivityResult(requestCode, resultCode)
        if (requestCode == 10002) {
            // Any result other than RESULT_OK, cancel included, finishes the activity.
            if (resultCode == Activity.RESULT_OK) eldenixPresenter.onSessionChangedEvent(SessionChangedEvent()) else finish()
        }
    }

    /**
     * Feedback the user owes on an order shows when the tabs come back: the one a push stored, else
     * the backend's unanswered one when feedback is processed natively.
     */
    override fun onResume() {
        super.onResume()
        pushNotificationsPresenter.showPendingFeedback()
    }

    override fun onDestroy() {
        // Each presenter is detached before the base class is destroyed.
        pushNotificationsPresenter.detach()
        activeOrdersPresenter.detach()
        eldenixUrlSettingsPresenter.detach()
        super.onDestroy()
    }

    /**
     * The web shop fragment attaches while the layout inflates: it shows this tab's mix-cart
     * presenter, with the bridge views of this screen's graph.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Only the web shop fragment is injected here, with the eldenix presenter as its cart
        // presenter; other fragments pass through.
        if (fragment is WebCartFragment) getActivityComponent().inject(fragment, eldenixPresenter)
    }

    /**
     * Onboarding anew (Screen.ONBOARDING after a logout, BaseActivity.showLoading in web mode): the
     * login flow opens, or with onboarding on the web page, the page starts over as on a session change.
     */
    override fun onWebSessionStart() {
        // Web mode never opens the login screen: the page restarts as it does after a session
        // change.
        if (eldenixPresenter.onboardingTypeFlag.viewMode == ViewMode.Web) {
            eldenixPresenter.onSessionChangedEvent(SessionChangedEvent())
        } else if (shouldLoginOnStart || !shouldShowOnboarding()) {
            // (A tab started without a session has opened the login flow already.)
            navigate(Screen.LOGIN)
        }
    }

    /**
     * Always true, so feedback detail is treated as shown on this screen.
     */
    override fun isDetailShown(): Boolean = true

    /**
     * Feedback and order status open as screens through the navigator, with the caller's bundle.
     */
    override fun restoreState(bundle: Bundle) = navigate(Screen.FEEDBACK, bundle)

    override fun openOrderStatus(bundle: Bundle) = navigate(Screen.INTERNAL_WEB_VIEW, bundle)

    /**
     * Intentionally empty.
     */
    override fun showUrlError() {}

    /** A URL override from a deep link applies on a restart of the app, once confirmed. */
    override fun showConfirmDialog(action: () -> Unit) {
        // The dialog has only the restart button; action runs only through RestartCallback once
        // the user confirms.
        AlertDialog.Builder(this)
            .setMessage(R.string.developer_settings_restart_alert_message)
            .setPositiveButton(R.string.developer_settings_btn_restart,
                RestartAppClickListener(RestartCallback(RestartCallback.Listener { action() }, this)))
            .show()
    }

    /**
     * Intentionally empty.
     */
    override fun setupView() {}
}
