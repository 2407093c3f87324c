/*
 * Shows a full-screen feedback dialog that first asks a yes/no question and then swaps to an
 * embedded web form, acting as the view side of a presenter. Dependencies are injected in
 * onCreate. onViewCreated wires the buttons, keyboard observer and WebView, copies the launch
 * arguments into the presenter, and only then attaches the view. onDestroyView undoes that work.
 * The presenter drives the screen through showQuestion, showNotes, showComment, showEmptyState and
 * onNotAuthorized, and button taps flow back to it as submitAnswer calls.
 */
package feedback

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.logging.Logger
import app.attribution2.AttributionParams
import app.attribution2.AttributionResolver
import app.attribution2.KeyboardVisibilityObserver
import app.mvp.NavigationHandler
import app.mvp.UrlLoadingWebViewClient
import com.main.gopuff.presentation.common.properties.viewBinding
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.databinding.FragmentFeedbackBinding
import com.main.gopuff.presentation.common.activities.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FeedbackDialog : DialogFragment(), FeedbackView {

    /**
     * Created from the root view in onViewCreated; its listener is removed in onDestroyView.
     */
    private var keyboardWatcher: KeyboardVisibilityObserver? = null
    @Inject
    lateinit var feedbackPresenter: FeedbackPresenter
    @Inject
    lateinit var urlDecorator: AttributionResolver
    /**
     * Holds the URL-resolution subscriptions. It is disposed in onDestroyView, and showNotes and
     * showComment replace it if it is already disposed, because RxJava immediately disposes
     * anything added to a disposed CompositeDisposable.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Bound from the inflated view by the viewBinding delegate; it is typed nullable, so every use
     * goes through safe calls.
     */
    val binding: FragmentFeedbackBinding? by viewBinding { fragment ->
        FragmentFeedbackBinding.bind(fragment.requireView())
    }

    // Closes the dialog when the web form asks to leave, and shows the progress view while a page loads
    private val webViewClient = object : UrlLoadingWebViewClient(object : NavigationHandler {
        // Returning true reports the back request as handled even when the fragment is no longer
        // added and nothing is dismissed.
        override fun handleBackPressed(): Boolean {
            if (isAdded) {
                dismiss()
            }
            return true
        }
    }) {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            binding?.layoutProgressViewFish?.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding?.layoutProgressViewFish?.visibility = View.VISIBLE
        }
    }

    /**
     * Routes a tap to the presenter by the index it was built with: BUTTON_POSITIVE submits true
     * and BUTTON_NEGATIVE submits false, both passing true as the second argument.
     */
    internal class ButtonClickListener(
        private val index: Int,
        private val dialog: FeedbackDialog,
        private val view: View
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            when (index) {
                BUTTON_POSITIVE -> dialog.feedbackPresenter.submitAnswer(true, true)
                BUTTON_NEGATIVE -> dialog.feedbackPresenter.submitAnswer(false, true)
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Injection happens here, before onViewCreated reads feedbackPresenter; the lateinit fields
     * would throw if read any earlier.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as GoPuffApplication).feedbackComponent.inject(this)
    }

    override fun onDestroyView() {
        // Detaches the presenter, drops the keyboard listener and disposes pending URL
        // resolutions, so their callbacks no longer load pages into this view's WebView.
        super.onDestroyView()
        feedbackPresenter.detach()
        keyboardWatcher!!.removeListener()
        disposables.dispose()
    }

    public override fun onStart() {
        super.onStart()
        Logger.logScreen(SCREEN_CODE)
        val window = dialog!!.window
        if (window != null) {
            // Stretches the dialog window to fill the screen in both directions;
            // SOFT_INPUT_ADJUST_PAN pans the window instead of resizing it when the keyboard
            // opens.
            val params = window.getAttributes()
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.setAttributes(params as android.view.WindowManager.LayoutParams)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the delegate once into a local so the value can be smart-cast to non-null inside
        // the block.
        val binding = binding
        if (binding != null) {
            binding.buttonPositive.setOnClickListener(ButtonClickListener(BUTTON_POSITIVE, this, view))
            binding.buttonNegative.setOnClickListener(ButtonClickListener(BUTTON_NEGATIVE, this, view))
            keyboardWatcher = KeyboardVisibilityObserver(view)

            binding.webviewFeedback.setBackgroundColor(Color.WHITE)
            binding.webviewFeedback.overScrollMode = View.OVER_SCROLL_ALWAYS
            binding.webviewFeedback.settings.setSupportZoom(false)
            binding.webviewFeedback.settings.displayZoomControls = false
            // JavaScript is turned on for the web form, which is why the SetJavaScriptEnabled lint
            // warning is suppressed above.
            binding.webviewFeedback.settings.javaScriptEnabled = true
            binding.webviewFeedback.webViewClient = webViewClient
        }

        keyboardWatcher!!.setListener(object : KeyboardVisibilityObserver.Listener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                // With the keyboard open, the bottom padding is removed. When it closes, padding
                // equal to abc_bottom_bar_default_height is put back.
                if (isOpen) {
                    this@FeedbackDialog.binding?.root?.setPadding(0, 0, 0, 0)
                } else {
                    val paddingBottom = resources.getDimensionPixelSize(R.dimen.abc_bottom_bar_default_height)
                    this@FeedbackDialog.binding?.root?.setPadding(0, 0, 0, paddingBottom)
                }
            }
        })

        with(arguments!!) {
            // Only the first matching key is used. A parcelled Feedback under EXTRA_USER_FEEDBACK
            // wins over a string under EXTRA_USER_FEEDBACK_URL, and if neither key is present the
            // presenter gets nothing from the arguments.
            when {
                containsKey(EXTRA_USER_FEEDBACK) ->
                    feedbackPresenter.feedback = getParcelable(EXTRA_USER_FEEDBACK)
                containsKey(EXTRA_USER_FEEDBACK_URL) ->
                    feedbackPresenter.savedComment = getString(EXTRA_USER_FEEDBACK_URL)
            }
        }

        // Attached last, so feedback or savedComment is already set from the arguments when the
        // presenter starts driving the view.
        feedbackPresenter.attachView(this)
    }

    /**
     * No-op, as are showTitle, showDialog and handleEvent: this view ignores those callbacks.
     */
    override fun setThumbsState(positive: Boolean) = Unit

    /**
     * Returns silently when there is no context or the URL is null. Otherwise it slides the form
     * in from the left and the question out to the right, then loads the URI once the resolver
     * emits it.
     */
    override fun showNotes(url: String?) {
        val context: Context = context ?: return
        if (url == null) return

        binding?.layoutFeedbackForm?.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_in_left))
        binding?.layoutFeedbackForm?.visibility = View.VISIBLE
        binding?.layoutQuestion?.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_out_right))
        binding?.layoutQuestion?.visibility = View.GONE

        val disposable = urlDecorator.resolveUri(context, Uri.parse(url)).subscribe { uri ->
            binding?.webviewFeedback?.loadUrl(uri.toString())
        }

        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }

    /**
     * Same flow as showNotes, but it uses the app's own animations in the opposite direction: the
     * form comes in from the right and the question goes out to the left.
     */
    override fun showComment(url: String?) {
        val context: Context = context ?: return
        if (url == null) return

        binding?.layoutFeedbackForm?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_right))
        binding?.layoutFeedbackForm?.visibility = View.VISIBLE
        binding?.layoutQuestion?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_left))
        binding?.layoutQuestion?.visibility = View.GONE

        val disposable = urlDecorator.resolveUri(context, Uri.parse(url)).subscribe { uri ->
            binding?.webviewFeedback?.loadUrl(uri.toString())
        }

        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }

    /**
     * Nothing to show, so the dialog closes; isAdded avoids dismissing a fragment that has already
     * been removed.
     */
    override fun showEmptyState() {
        if (isAdded) {
            dismiss()
        }
    }

    override fun onNotAuthorized() {
        // Sends the auth-expired action through the local broadcast manager so receivers in the
        // same process can react, then closes the dialog.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent(AUTH_EXPIRED_ACTION))
        if (isAdded) {
            dismiss()
        }
    }

    override fun setProgressVisible(isShow: Boolean) {
        // Delegates to the hosting activity's progress indicator; the cast requires the host to be
        // a BaseActivity.
        if (activity != null) {
            (activity as BaseActivity).setProgressVisible(isShow)
        }
    }

    override fun showTitle(errorMessage: String) = Unit

    override fun showDialog(title: String, message: String) = Unit

    override fun handleEvent(params: AttributionParams) = Unit

    override fun showQuestion(text: String) {
        binding?.textQuestion?.text = text
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_feedback, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses PopupDialogTheme and turns off cancel-on-outside-touch, so taps outside the window
        // do not close the dialog.
        val dialog = Dialog(requireActivity(), R.style.PopupDialogTheme)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun getViewContext(): Context = requireContext()

    companion object {
        // Argument keys. PendingFeedbackPresenter writes EXTRA_USER_FEEDBACK_SOURCE with a
        // FeedbackSource name.
        const val EXTRA_USER_FEEDBACK = "extra_user_feedback"
        const val EXTRA_USER_FEEDBACK_URL = "extra_user_feedback_url"
        const val EXTRA_USER_FEEDBACK_SOURCE = "extra_user_feedback_source"

        private const val SCREEN_CODE = "FeedbackDialog"
        private const val AUTH_EXPIRED_ACTION = "action.user.not.authorized"
        // Indices passed to ButtonClickListener to tell the two buttons apart.
        private const val BUTTON_POSITIVE = 0
        private const val BUTTON_NEGATIVE = 1
    }
}
