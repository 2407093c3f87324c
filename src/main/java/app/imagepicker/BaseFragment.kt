/*
 * Routes the base view callbacks (progress, title, dialogs, attribution events) to the hosting
 * activity, cast to BaseActivity, so the fragment must be hosted by one. The screen title survives
 * recreation: it is written to the saved-state bundle, read back in onCreate and applied in
 * onStart, with fragment arguments as the fallback source. The host is kept as a UriHandler from
 * attach until detach when it implements that interface. Keyboard helpers and a not-authorized
 * broadcast complete the shared behaviour.
 */
package app.imagepicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.mvp.BaseView
import app.attribution2.AttributionParams
import app.di.component.ApplicationGraph
import app.navigation.Screen
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.presentation.common.activities.BaseActivity

abstract class BaseFragment : Fragment(), BaseView {

  /**
   * Non-null only while attached to a host that implements UriHandler; onDetach clears it.
   */
  var uriHandler: UriHandler? = null
  /**
   * When set, this dialog is dismissed as the view is destroyed.
   */
  var parent: ProgressDialogFragment? = null
  var pendingTargetId: Int = 0

  var screenTitle: String? = null

  /**
   * Unlike the methods below, this does not check for a missing activity, so it must only be
   * called while attached to a BaseActivity.
   */
  override fun setProgressVisible(isShow: Boolean) {
    (activity as BaseActivity).showProgress(isShow)
  }

  /**
   * Hides any progress indicator so it does not stay visible after the fragment leaves the
   * foreground.
   */
  override fun onPause() {
    super.onPause()
    (activity as BaseActivity).showProgress(false)
  }

  override fun showTitle(errorMessage: String) {
    if (activity != null) {
      (activity as BaseActivity).showTitle(errorMessage)
    }
  }

  override fun showDialog(title: String, errorMessage: String) {
    if (activity != null) {
      (activity as BaseActivity).showDialog(title, errorMessage)
    }
  }

  override fun handleEvent(alertMessage: AttributionParams) {
    if (activity != null) {
      (activity as BaseActivity).handleEvent(alertMessage)
    }
  }

  /**
   * Picks the title in this order: screenTitle, then the string resource id argument, then the
   * plain string argument; with no screenTitle and no arguments, the activity title is left
   * unchanged.
   */
  fun applyScreenTitle() {
    val title: String?
    if (screenTitle != null) {
      title = screenTitle
    } else {
      if (arguments == null) {
        return
      }
      title = if (requireArguments().containsKey("extra_action_bar_title_res")) {
        getString(requireArguments().getInt("extra_action_bar_title_res"))
      } else {
        requireArguments().getString("extra_action_bar_title", "")
      }
    }

    setActivityTitle(title)
  }

  /**
   * Needs an attached activity, because requireActivity throws otherwise.
   */
  val appComponent: ApplicationGraph
    get() = (requireActivity().applicationContext as GoPuffApplication).applicationGraph()

  override fun onAttach(context: Context) {
    super.onAttach(context)

    if (context is UriHandler) {
      uriHandler = context
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    if (savedInstanceState != null) {
      // This key must match the one written in onSaveInstanceState.
      screenTitle = savedInstanceState.getString("gopuff_screen_title")
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()

    pendingTargetId = 0
    parent?.dismiss()
  }

  override fun onDetach() {
    super.onDetach()

    uriHandler = null
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    outState.putString("gopuff_screen_title", screenTitle)
  }

  override fun onStart() {
    super.onStart()

    // Runs on every start, so the title is reapplied each time the fragment becomes visible again.
    applyScreenTitle()
  }

  fun hideKeyboard(v: View?) {
    if (activity == null) {
      return
    }
    // Falls back to whichever view has focus; if neither exists, nothing is hidden.
    val view = v ?: requireActivity().currentFocus

    if (view != null) {
      val manager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      view.clearFocus()
      // Hiding is posted to the view's queue so it runs after the focus change has been handled.
      view.post(HideKeyboardRunnable(manager, view))
    }
  }

  override fun onNotAuthorized() {
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("action.user.not.authorized"))
  }

  override fun getViewContext(): Context {
    return requireActivity()
  }

  fun setActivityTitle(title: String?) {
    requireActivity().title = title
  }

  fun showKeyboard(view: View?) {
    if (isAdded && view != null) {
      view.requestFocus()
      // The 100 ms delay gives the focus request time to settle, and the activity is checked again
      // because the fragment may detach during the wait.
      view.postDelayed({
        if (activity == null) {
          return@postDelayed
        }

        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
      }, 100)
    }
  }

  private class HideKeyboardRunnable(private val manager: InputMethodManager, private val view: View) : Runnable {

    override fun run() {
      manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
  }

  /**
   * Implemented by the host activity to receive URI and screen navigation requests from fragments.
   */
  interface UriHandler {
    fun handleUri(uri: Uri)
    fun navigate(screen: Screen, args: Bundle?)
    fun navigate(screen: Screen)
    fun goBack()
  }
}
