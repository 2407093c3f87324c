/*
 * Collects an email address, either during sign-up or when the user changes their email, and
 * passes it to an injected presenter. A "change_email_screen" argument picks the mode: it sets the
 * label, button and hint texts and the toolbar home button, and blocks the phone-number title. The
 * presenter is injected in onCreate, attached in onViewCreated and detached in onDestroyView. The
 * presenter reports back through the EmailView callbacks (errors, progress, confirmation), and
 * user input reaches it only through submitEmail.
 */
package app.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import app.imagepicker.BaseFragment
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.databinding.FragmentEnterEmailBinding
import com.main.gopuff.presentation.common.activities.BaseToolBarActivity
import com.main.gopuff.presentation.common.properties.viewBinding
import app.auth.AuthNavigation as LogInNavigationController
import javax.inject.Inject

class EnterEmailFragment : BaseFragment(), EmailView {
    @Inject
    internal lateinit var presenter: EmailPresenter

    /**
     * The binding is nullable, and every use goes through a safe call, so a callback that arrives
     * when there is no view does nothing.
     */
    private val binding: FragmentEnterEmailBinding? by viewBinding { fragment: EnterEmailFragment ->
        FragmentEnterEmailBinding.bind(fragment.requireView())
    }

    /**
     * On every edit it clears any shown error and recomputes whether the button is enabled. The
     * same instance must be passed to removeTextChangedListener in onDestroyView.
     */
    private val emailWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
            binding?.textInputEmail?.error = null
            updateSubmitButton()
        }

        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
    }

    /**
     * Injection must happen here, before onViewCreated uses the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as GoPuffApplication).component().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Change-email mode only replaces texts; the listeners below are the same in both modes.
        if (arguments != null && requireArguments().getBoolean("change_email_screen")) {
            binding?.textLabel?.text = getString(R.string.label_enter_email)
            binding?.buttonSignUp?.text = getText(R.string.btn_next)
            binding?.editTextEmail?.hint = getText(R.string.hint_enter_new_email)
        }
        presenter.setView(this)
        binding?.buttonSignUp?.setOnClickListener { submitEmail() }
        binding?.editTextEmail?.setOnEditorActionListener { _, _, _ ->  submitEmail(); true }
        binding?.editTextEmail?.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> updateSubmitButton() }
        binding?.editTextEmail?.addTextChangedListener(emailWatcher)
    }

    override fun onResume() {
        super.onResume()
        // A host activity that is not a BaseToolBarActivity makes this cast throw.
        val baseToolBarActivity = activity as BaseToolBarActivity
        // Missing arguments count as sign-up mode, so no home button is shown.
        baseToolBarActivity.setHomeButtonVisible(arguments?.getBoolean("change_email_screen") ?: false)
        (activity as BaseToolBarActivity).setHomeIcon(R.drawable.ic_back)
        showKeyboard(binding?.editTextEmail)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.editTextEmail?.removeTextChangedListener(emailWatcher)
        hideKeyboard(binding?.editTextEmail)
        presenter.detach()
    }

    override fun getAddressText(): String
        = "ENTER_EMAIL_SCREEN"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_enter_email, container, false)
    }

    override fun showPhoneNumber(phoneNumber: String) {
        // only shown on the sign-up flow, not when changing the email
        if (arguments?.getBoolean("change_email_screen", false) == false) {
            // The title is applied only when arguments exist and the flag is false. With null
            // arguments, null == false is false, so no title is set.
            screenTitle = presenter.formatPhoneNumber(phoneNumber)
            // Before the fragment is started, only screenTitle is stored and the header view is
            // left untouched.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                applyScreenTitle()
            }
        }
    }

    override fun showConfirmCodeWasSentMessage(arguments: Bundle?) {
        Toast.makeText(activity, getString(R.string.message_email_with_confirmation_code), Toast.LENGTH_SHORT).show()
        // The toast always shows, but navigation happens only when the host implements
        // AuthNavigation and the bundle is non-null.
        if (activity != null && activity is LogInNavigationController) {
            if (arguments != null) {
                (activity as LogInNavigationController).showMessage(arguments)
            }
        }
    }

    override fun showProgress() {
        // Progress is shown only by hiding the keyboard through the navigation host.
        if (activity != null && activity is LogInNavigationController) {
            (activity as LogInNavigationController).hideKeyboard()
        }
    }

    override fun showEmailError(errorMessage: String) {
        binding?.textInputEmail?.error = errorMessage
    }

    private fun submitEmail() {
        hideKeyboard(binding?.editTextEmail)
        binding?.let {
            presenter.submitEmail(
                it.editTextEmail.text.toString()
                    .replace("\\s+".toRegex(), "")
            )
        }
    }

    private fun updateSubmitButton() {
        // The check uses the raw text, so a lone space enables the button, yet it is submitted as
        // an empty string.
        binding?.let { it.buttonSignUp.isEnabled = !TextUtils.isEmpty(it.editTextEmail.text) }
    }

    companion object
}
