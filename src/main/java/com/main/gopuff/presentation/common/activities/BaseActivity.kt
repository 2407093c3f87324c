/*
 * Shared base for the app's screens. onCreate builds the content view from getLayoutResId, or from
 * createContentView when that returns -1. It then pulls the not-authorized presenter and the event
 * API from the application graph and attaches this activity as the presenter's view. The
 * SignUpView callbacks share one reusable warning dialog held in errorDialog and one progress
 * fragment tracked by mProgressShowing. Back and key presses pass through the optional
 * interceptors before default handling, and onDestroy disposes compositeDisposable and detaches
 * the presenter that onCreate set.
 */
package com.main.gopuff.presentation.common.activities

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import androidx.fragment.app.Fragment
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import app.featureflags.EventApi
import app.di.component.AppComponent
import app.di.component.ApplicationGraph
import com.main.gopuff.presentation.login.LoginFlowActivity
import com.main.gopuff.presentation.login.NotAuthorizedPresenter
import app.auth.SignUpView
import app.alert.GoPuffAlertDialog
import app.imagepicker.ProgressDialogFragment as ProgressFragment
import app.attribution2.AttributionParams
import app.navigation.ViewMode

abstract class BaseActivity : AppCompatActivity(), SignUpView {

  /**
   * When set and shouldInterceptBack returns true, onBackPressed does nothing more; a null
   * interceptor or a false answer falls through to the default back behaviour.
   */
  var backInterceptor: BackPressInterceptor? = null
  /**
   * Consulted only for KEYCODE_BACK in onKeyDown; a true answer consumes that key event and other
   * keys are never intercepted.
   */
  var keyInterceptor: KeyInterceptor? = null

  interface BackPressInterceptor {
    fun shouldInterceptBack(): Boolean
  }

  interface KeyInterceptor {
    fun shouldInterceptKey(): Boolean
  }

  /**
   * Assigned in onCreate and read by showLoading to choose between the web session hook and the
   * native login flow.
   */
  var authState: EventApi? = null

  // DI
  var notAuthorizedPresenter: NotAuthorizedPresenter? = null

  /**
   * Last dialog built by showAlertDialog; while it is still showing, later calls return it instead
   * of stacking a second dialog.
   */
  var errorDialog: Dialog? = null
  /**
   * Looked up in onCreate; when found, both setTitle overloads write to it instead of the window
   * title.
   */
  var toolbarTitleView: TextView? = null

  /**
   * Replaces whatever occupies the holder, tags the fragment with its class name and runs the
   * transaction at once so it can be found right after; any exception is only printed.
   */
  open fun addFragment(fragment: Fragment, fragmentHolderId: Int) {
    try {
      val fragmentManager = supportFragmentManager
      val ft = fragmentManager.beginTransaction()
      ft.replace(fragmentHolderId, fragment, fragment.javaClass.name)
      ft.commit()
      fragmentManager.executePendingTransactions()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Builds a warning-mode dialog whose single button just dismisses it; a null or empty title
   * leaves the title unset, and a null button text falls back to label_ok.
   */
  fun showAlertDialog(title: String?, message: String?, positiveButtonText: String? = null): Dialog {
    var alertDialog = errorDialog
    // A dialog still on screen is returned as is, so the new title and message are dropped.
    if (alertDialog != null && alertDialog.isShowing) return alertDialog

    val builder = GoPuffAlertDialog.Builder(this)
    if (title != null && !TextUtils.isEmpty(title)) {
      builder.setTitle(title)
    }

    builder.setMessage(message)
    builder.setPositiveButton(positiveButtonText ?: getString(R.string.label_ok), null)
    builder.setMode(GoPuffAlertDialog.Mode.WARNING)
    alertDialog = builder.create()
    alertDialog.show()
    errorDialog = alertDialog
    return alertDialog
  }

  fun showProgress(isShow: Boolean) {
    // Repeated calls with the same value are no-ops, so two show requests in a row add only one
    // fragment.
    if (isShow == mProgressShowing) {
      return
    }
    val fm = supportFragmentManager
    if (isShow) {
      val transaction = fm.beginTransaction()
      val prev = fm.findFragmentByTag(FRAGMENT_PROGRESS_TAG)
      // A leftover fragment under the same tag, for example one restored after recreation, is
      // removed in the same transaction before the new one is added.
      prev?.also { transaction.remove(it) }
      mProgressFragment = ProgressFragment()
      transaction.add(mProgressFragment!!, FRAGMENT_PROGRESS_TAG)
      transaction.commit()
    } else if (mProgressFragment != null && mProgressShowing) {
      mProgressFragment!!.dismiss()
    }
    // Recorded even when hiding found no fragment, so the flag follows the last request.
    mProgressShowing = isShow
  }

  override fun showLoading() {
    // Web view mode goes to onWebSessionStart, which is empty unless overridden; otherwise the
    // login flow opens for a result with request code 10002, clearing activities above an existing
    // login flow instance.
    if (authState?.getViewMode() == ViewMode.Web) {
      onWebSessionStart()
    } else {
      val intent = Intent(this, LoginFlowActivity::class.java)
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
      this.startActivityForResult(intent, 10002)
    }
  }

  override fun showNotAuthorizedDialog() {
    // Dismissing by button or otherwise reports back to the presenter, so this depends on onCreate
    // having assigned notAuthorizedPresenter.
    val onDismiss = DialogInterface.OnDismissListener {
      notAuthorizedPresenter!!.onNotAuthorizedDialogDismissed()
    }
    GoPuffAlertDialog.Builder(this)
      .setTitle(getString(R.string.error_title))
      .setMessage(getString(R.string.common_error_not_authorized))
      .setPositiveButton(getString(R.string.btn_ok), null)
      .setDismissListener(onDismiss)
      .create()
      .show()
  }

  override fun handleEvent(alertMessage: AttributionParams) {
    // Each text takes the first available of a string resource, a plain string and a default: with
    // endHour null and source "Oops" the title is "Oops", with both null it is error_title; the
    // message may stay null and the button defaults to label_ok.
    val title = alertMessage.endHour
      ?.let { res -> getString(res) }
      ?: alertMessage.source
      ?: getString(R.string.error_title)
    val message = alertMessage.startHour
      ?.let { res -> getString(res) }
      ?: alertMessage.campaign
    val buttonText = alertMessage.priority ?: R.string.label_ok
    this.showAlertDialog(title, message, getString(buttonText))
  }

  open fun onWebSessionStart() {
  }

  override fun setProgressVisible(isShow: Boolean) {
    showProgress(isShow)
  }

  override fun showTitle(errorMessage: String) {
    this.showAlertDialog(getString(R.string.error_title), errorMessage)
  }

  override fun showDialog(title: String, errorMessage: String) {
    showAlertDialog(title, errorMessage)
  }

  override fun onNotAuthorized() {}

  override fun getViewContext(): Context {
    return this
  }

  override fun onBackPressed() {
    when {
      //if activity have BackPressInterceptor, we should check backInterceptor.shouldInterceptBack
      backInterceptor?.shouldInterceptBack() == true -> {
        // the interceptor has consumed the back press
      }
      //or else will work as usual
      else -> super.onBackPressed()
    }
  }

  /**
   * Replaced on every show request and dismissed on hide.
   */
  var mProgressFragment: ProgressFragment? = null

  var mLastActionTime: Long = 0
  var mProgressShowing = false

  // -1 means the content view is built by createContentView()
  @LayoutRes
  abstract fun getLayoutResId(): Int

  open fun createContentView(): View? {
    return null
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    when {
      // -1 is the sentinel that switches content creation to createContentView.
      getLayoutResId() != -1 -> this.setContentView(getLayoutResId())
      else -> this.setContentView(createContentView())
    }
    // The super call skips the override below, so the default window title is blanked before
    // toolbarTitleView exists.
    super.setTitle("")
    // The presenter is read from the graph and attached to this view after the feature flag.
    notAuthorizedPresenter = getAppComponent().getNotAuthorizedPresenter()
    authState = getAppComponent().getEventApi()
    // Attached only after both fields are set; onDestroy assumes this has happened.
    notAuthorizedPresenter!!.attachView(this)
    // Runs on every activity creation with the bundled emoji font.
    EmojiCompat.init(BundledEmojiCompatConfig(applicationContext))
    toolbarTitleView = findViewById(R.id.text_toolbar_title)
  }

  override fun onDestroy() {
    // Ends every subscription added so far; a disposed CompositeDisposable also disposes anything
    // added later.
    compositeDisposable.dispose()
    notAuthorizedPresenter!!.onViewDetached()
    super.onDestroy()
  }

  override fun setTitle(titleId: Int) {
    if (toolbarTitleView != null) {
      toolbarTitleView!!.setText(titleId)
    } else {
      super.setTitle(titleId)
    }
  }

  override fun setTitle(title: CharSequence) {
    if (toolbarTitleView != null) {
      toolbarTitleView!!.text = title
    } else {
      super.setTitle(title)
    }
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    return if (keyCode == KeyEvent.KEYCODE_BACK && keyInterceptor?.shouldInterceptKey() == true) {
      true
    } else {
      super.onKeyDown(keyCode, event)
    }
  }

  @Suppress("DEPRECATION")
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The toolbar's up button behaves like back, so it also passes through backInterceptor.
      android.R.id.home -> {
        onBackPressed()
        return true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  fun getActivityComponent(): AppComponent {
    // Each call goes through createActivityComponent again, keyed by this class's simple name and
    // with no argument bundle.
    return (application as GoPuffApplication).createActivityComponent(this.javaClass.simpleName, this, null)
  }

  fun getAppComponent(): ApplicationGraph {
    return (application as GoPuffApplication).getApplicationGraph()
  }

  fun getGoPuffApplication(): GoPuffApplication = application as GoPuffApplication

  // The three above for the screens that read them as properties.
  val activityComponent: AppComponent
    /**
     * JvmName keeps this property getter from clashing on the JVM with the method of the same
     * name; the same applies to the two properties below.
     */
    @JvmName("activityComponentProperty") get() = getActivityComponent()

  val appComponent: ApplicationGraph
    @JvmName("appComponentProperty") get() = getAppComponent()

  val goPuffApplication: GoPuffApplication
    @JvmName("goPuffApplicationProperty") get() = getGoPuffApplication()

  /**
   * Screens add their subscriptions here, and onDestroy disposes all of them.
   */
  var compositeDisposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

  interface EventBusProvider {
    val eventBus: org.greenrobot.eventbus.EventBus
  }

  /**
   * A screen whose own EventBus carries its web page's events (the page bridges post to it).
   */
  interface DisposableProvider : EventBusProvider {
    val disposables: org.greenrobot.eventbus.EventBus

    /**
     * Both names reach the same bus instance.
     */
    override val eventBus: org.greenrobot.eventbus.EventBus
      get() = disposables
  }

  companion object {

    private const val FRAGMENT_PROGRESS_TAG = "progress_bar"

    fun createIntent(context: Context, launchClass: Class<*>): Intent {
      return Intent(context, launchClass)
    }

  }

}
