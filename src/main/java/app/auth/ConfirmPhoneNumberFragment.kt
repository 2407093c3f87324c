/*
 * Drives a screen where the user types a confirmation code and submits it for checking. The
 * presenter, wired to this fragment in onViewCreated, holds the stored code, network checks and
 * repository calls, which submitConfirmationCode and the resend button reach through
 * presenter.view. Each submit disables the confirm button; most failure paths re-enable it through
 * showInvalidCodeError. Analytics events are posted on the event bus across create, submit,
 * resend, error and success paths. Injection in onCreate must run before any presenter or
 * event-bus use.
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
import app.analytics.event.ApplicationEventManager
import app.analytics.event.CodeEnteredEvent
import app.analytics.event.CodeSentEvent
import app.analytics.event.ErrorEvent
import app.analytics.event.OrderEvent
import app.analytics.event.PasswordErrorEvent
import app.analytics.event.RefreshEvent
import app.analytics.event.VerificationSubmitEvent
import app.res.dimen.JsonUtils.viewBinding
import app.imagepicker.BaseFragment
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.databinding.FragmentConfirmPhoneNumberBinding
import app.auth.AuthNavigation as LogInNavigationController
import javax.inject.Inject

class ConfirmPhoneNumberFragment : BaseFragment(), VerificationView {
    @Inject
    lateinit var confirmPhoneNumberPresenter: VerificationPresenter
    @Inject
    lateinit var applicationEventManager: ApplicationEventManager
    /**
     * Set in onCreate and subtracted in showCodeSent, so a screen opened 12,000 ms before success
     * reports timeSpent = 12000.
     */
    private var startTimeMillis: Long = 0

    /**
     * Nullable, so every view access below is guarded by a null check.
     */
    private val binding: FragmentConfirmPhoneNumberBinding? by viewBinding(this) { fragment ->
        FragmentConfirmPhoneNumberBinding.bind(fragment.requireView())
    }

    /**
     * Posts the typed text as a CodeEnteredEvent only while the code field exists, then shows the
     * message on the input layout.
     */
    override fun showError(errorMessage: String) {
        binding?.editTextConfirmationCode?.let {
            applicationEventManager.eventBus.post(CodeEnteredEvent(binding?.editTextConfirmationCode?.text.toString()))
        }
        binding?.textInputConfirmPhoneNumber?.error = errorMessage
    }

    /**
     * Disabling the button first blocks repeat taps while a request is pending.
     */
    fun submitConfirmationCode() {
        hideKeyboard(binding?.editTextConfirmationCode)
        binding?.buttonConfirm?.isEnabled = false
        binding?.let {
            val confirmationCode = binding!!.editTextConfirmationCode.text.toString()
            confirmPhoneNumberPresenter.applicationEventManager.eventBus.post(CodeSentEvent(confirmationCode))
            // Checks run in order: empty input, then no connectivity, then a missing stored code;
            // only when all pass is the repository called.
            if (confirmationCode.isNullOrEmpty()) {
                confirmPhoneNumberPresenter.view?.showError(confirmPhoneNumberPresenter.view!!.viewContext.getString(R.string.error_message_empty_field))
            } else if (!confirmPhoneNumberPresenter.networkManager.isConnected()) {
                val errorMessage = confirmPhoneNumberPresenter.view!!.viewContext.getString(R.string.network_error)
                confirmPhoneNumberPresenter.applicationEventManager.eventBus.post(PasswordErrorEvent(errorMessage))
                confirmPhoneNumberPresenter.view?.showTitle(errorMessage)
            } else {
                if (confirmPhoneNumberPresenter.verificationCode != null) {
                    confirmPhoneNumberPresenter.view?.setProgressVisible(true)
                    confirmPhoneNumberPresenter.usersRepository.confirmPhoneNumber(confirmPhoneNumberPresenter.verificationCode!!, confirmationCode)
                    // Returning here skips showInvalidCodeError, so the button stays disabled
                    // until the presenter reports a result.
                    return
                } else {
                    val errorMessage = confirmPhoneNumberPresenter.view!!.viewContext.getString(R.string.common_error_text)
                    confirmPhoneNumberPresenter.applicationEventManager.eventBus.post(PasswordErrorEvent(errorMessage))
                    confirmPhoneNumberPresenter.view?.showTitle(errorMessage)
                }
            }

            // Reached by every error branch above, re-enabling the confirm button so the user can
            // retry.
            confirmPhoneNumberPresenter.view?.showInvalidCodeError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured before injection so the verification timing covers the fragment's whole life.
        startTimeMillis = System.currentTimeMillis()
        (activity?.application as GoPuffApplication).component().inject(this)
        applicationEventManager.eventBus.post(RefreshEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before any click, since submit and resend reach their view through the
        // presenter.
        confirmPhoneNumberPresenter.view = this
        // The stored value comes from the "users_phone" argument; when it is absent, submit takes
        // the common-error branch and resend does nothing after the network check.
        confirmPhoneNumberPresenter.verificationCode = arguments?.getString("users_phone")
        binding?.let {
            binding!!.buttonConfirm.setOnClickListener { submitConfirmationCode() }
            // Resend posts an OrderEvent, then either reports a network error or re-sends and
            // hands the result to a SessionCompleteObserver.
            binding!!.buttonResendCode.setOnClickListener {
                confirmPhoneNumberPresenter.applicationEventManager.eventBus.post(OrderEvent())
                if (!confirmPhoneNumberPresenter.networkManager.isConnected()) {
                    val errorMessage: String = confirmPhoneNumberPresenter.view!!.viewContext.getString(R.string.network_error)
                    confirmPhoneNumberPresenter.applicationEventManager.eventBus.post(ErrorEvent(errorMessage))
                    confirmPhoneNumberPresenter.view?.showTitle(errorMessage)
                } else {
                    if (confirmPhoneNumberPresenter.verificationCode != null) {
                        confirmPhoneNumberPresenter.view?.setProgressVisible(true)
                        confirmPhoneNumberPresenter.usersRepository
                            .sendPhoneNumberToConfirm(confirmPhoneNumberPresenter.verificationCode!!)
                            .subscribe(SessionCompleteObserver(confirmPhoneNumberPresenter, confirmPhoneNumberPresenter.view!!))
                    }
                }
            }
            // Returning true consumes the keyboard action, so the IME does not also handle it.
            binding!!.editTextConfirmationCode.setOnEditorActionListener { _, _, _ ->
                submitConfirmationCode()
                true
            }
            // Re-evaluates the button on focus change, not only on typing.
            binding!!.editTextConfirmationCode.setOnFocusChangeListener { _, _ -> updateConfirmButtonState() }
            binding!!.editTextConfirmationCode.addTextChangedListener(codeTextWatcher)
        }
    }

    /**
     * Acts only when the hosting activity implements the navigation interface; it logs the code
     * with the elapsed time since onCreate and hides the keyboard.
     */
    override fun showCodeSent() {
        if (activity is LogInNavigationController) {
            binding?.let {
                val confirmationCode = binding!!.editTextConfirmationCode.text.toString()
                val timeSpent = System.currentTimeMillis() - startTimeMillis
                applicationEventManager.eventBus.post(VerificationSubmitEvent(confirmationCode, timeSpent))
            }
            (activity as LogInNavigationController).hideKeyboard()
        }
    }

    override fun showCodeVerified() {
        Toast.makeText(activity, getString(R.string.message_sms_with_confirmation_code), Toast.LENGTH_SHORT).show()
    }

    /**
     * Counterpart of the disable in submitConfirmationCode.
     */
    override fun showInvalidCodeError() {
        binding?.buttonConfirm?.isEnabled = true


    }

    private val codeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {}

        // Clears any shown error on each edit, so a stale message disappears once the user types.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.textInputConfirmPhoneNumber?.error = null
            updateConfirmButtonState()
            val confirmationCode = binding?.editTextConfirmationCode?.text?.trim()
            // Submit automatically once a numeric code of at least six digits is entered
            confirmationCode?.let {
                // Trimmed first, so " 123456 " submits; "12345" or "12a456" does not. Longer
                // numeric input submits again on each further edit.
                if (TextUtils.isDigitsOnly(confirmationCode) && confirmationCode.length >= 6) {
                    submitConfirmationCode()
                }
            }
        }
    }

    fun updateConfirmButtonState() {
        binding?.let {
            // Enabled for any non-empty text, even shorter than the auto-submit length.
            binding!!.buttonConfirm.isEnabled = !binding!!.editTextConfirmationCode.text.isNullOrEmpty()
        }
    }

    override fun setCodeText(confirmationCode: String) {
        binding?.editTextConfirmationCode?.setText(confirmationCode)
    }

    /**
     * A fixed screen identifier, independent of state.
     */
    override fun getAddressText(): String? {
        return "CONFIRM_PHONE_NUMBER_SCREEN"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirm_phone_number, container, false)
    }

    override fun onDestroyView() {
        binding?.let {
            binding!!.editTextConfirmationCode.removeTextChangedListener(codeTextWatcher)
        }

        // Detaching before super releases the presenter's link to this view once the layout is
        // gone.
        confirmPhoneNumberPresenter.detach()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Raises the keyboard on every resume so the code field is ready for input.
        showKeyboard(binding?.editTextConfirmationCode)
    }

    override fun onStart() {
        super.onStart()
        setActivityTitle(getString(R.string.title_confirm_phone_number_sms))
        binding?.let {
            // Taken from the "extra_action_bar_title" argument; a missing argument leaves the
            // label empty.
            binding!!.textLabel.text = arguments?.getString("extra_action_bar_title")
        }
    }
}
