/*
 * Shows a phone-number entry screen for login, checks the number and requests a confirmation code
 * for it. Dependencies are injected in onCreate. onViewCreated hands the view to the presenter and
 * wires two text watchers, the prefix text and the submit actions, and onDestroyView removes the
 * watchers and detaches the presenter. submitPhoneNumber uses the presenter's validator, network
 * manager and repository, and subscribes a ResetPasswordObserver to the confirmation request.
 * showPhoneNumber passes the number and a formatted title to the hosting activity's navigation.
 */
package app.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.event.ApplicationEventManager
import app.analytics.event.LoginErrorEvent
import app.analytics.event.PhoneInputEvent
import app.analytics.event.PhoneNumberEvent
import app.analytics.event.PhoneSubmittedEvent
import app.attribution2.PhoneNumberTextWatcher
import app.imagepicker.BaseFragment
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.data.entity.request.user.PhoneNumberForConfirmationParams
import com.main.gopuff.presentation.common.properties.viewBinding as fragmentBinding
import app.auth.AuthNavigation as LogInNavigationController
import app.auth.PhoneNumberPresenter as LogInWithPhoneNumberPresenter
import javax.inject.Inject

class LogInWithPhoneNumberFragment : BaseFragment(), PhoneNumberView {

    @Inject lateinit var logInWithPhoneNumberPresenter : LogInWithPhoneNumberPresenter
    @Inject lateinit var applicationEventManager : ApplicationEventManager

    /**
     * Clears the input error on each keystroke; it is kept in a field so onDestroyView can remove
     * the same instance.
     */
    private var phoneTextWatcher : TextWatcher? = null

    /**
     * The value is nullable, so every use goes through a safe call and does nothing when it is
     * null.
     */
    private val binding by fragmentBinding(BindingFactory())

    /**
     * Enables Next only while the watcher reports valid input; its formatNumber also supplies the
     * sanitized number used for submission.
     */
    private val buttonStateController = PhoneNumberTextWatcher(object : PhoneNumberTextWatcher.ValidityListener {
        override fun onValidityChanged(isValid: Boolean) {
            binding?.buttonNext?.isEnabled = isValid
        }
    })

    /**
     * Subtracted in showPhoneNumber to report entry time in milliseconds; for example, created at
     * 10000 and shown at 25000 reports 15000.
     */
    private var loginStartTime : Long = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginStartTime = System.currentTimeMillis()

        (context?.applicationContext as GoPuffApplication).appComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_log_in_with_phone_number, container, false)
    }

    /**
     * Cleanup runs before super.onDestroyView, while the binding can still reach the old view.
     */
    override fun onDestroyView() {
        binding?.editTextPhoneNumber?.removeTextChangedListener(phoneTextWatcher)
        binding?.editTextPhoneNumber?.removeTextChangedListener(buttonStateController)
        hideKeyboard(binding?.editTextPhoneNumber)
        logInWithPhoneNumberPresenter.detach()
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // The keyboard is raised on every resume, not only the first.
        showKeyboard(binding?.editTextPhoneNumber)
    }

    override fun onStart() {
        super.onStart()
        // A title passed in the arguments takes precedence; otherwise the default phone-login
        // title is used.
        val actionBarTitle = arguments?.getString("extra_action_bar_title")
                ?: getString(R.string.title_log_in_with_phone_number)
        setActivityTitle(actionBarTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must happen before any submit, because submitPhoneNumber reads the view back from the
        // presenter with non-null assertions.
        logInWithPhoneNumberPresenter.setView(this)


        binding?.let {
            phoneTextWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int,
                                               count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence, start: Int,
                                           before: Int, count: Int) {
                    binding?.textInputPhoneNumber?.error = null
                }
            }
            // Both watchers are attached before the prefix is set, so setText already updates the
            // Next button's enabled state.
            it.editTextPhoneNumber.addTextChangedListener(phoneTextWatcher)
            it.editTextPhoneNumber.addTextChangedListener(buttonStateController)
            it.editTextPhoneNumber.setText(R.string.label_phone_prefix)

            it.buttonNext.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    submitPhoneNumber()
                }
            })
            // Any editor action, whatever its actionId, submits, and the event is reported as
            // consumed.
            it.editTextPhoneNumber.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    submitPhoneNumber()
                    return true
                }
            })
        }
    }

    fun submitPhoneNumber() {
        binding?.let {
            // A disabled button means the watcher judged the input invalid, so only the field
            // error is shown.
            if (it.buttonNext.isEnabled) {
                hideKeyboard(it.editTextPhoneNumber)

                val sanitizedPhoneNumber = buttonStateController.formatNumber()
                logInWithPhoneNumberPresenter.applicationEventManager.post(PhoneNumberEvent(sanitizedPhoneNumber))

                val validationResult = logInWithPhoneNumberPresenter.phoneNumberValidator.validate(sanitizedPhoneNumber)

                // Invalid number or no network: report the error; otherwise request a confirmation code
                when {
                    // The error text is resolved from the presenter's view context, and
                    // showPhoneError also posts the raw field text.
                    !validationResult.isValid -> logInWithPhoneNumberPresenter.view?.showPhoneError(
                            logInWithPhoneNumberPresenter.view!!.viewContext.getString(R.string.error_is_incorrect))
                    // When offline, the network error is posted for analytics and shown as a
                    // title, and no request is sent.
                    !logInWithPhoneNumberPresenter.networkManager.isConnected() -> logInWithPhoneNumberPresenter.apply {
                        val networkErrorMessage = view!!.viewContext.getString(R.string.network_error)
                        applicationEventManager.post(LoginErrorEvent(networkErrorMessage))
                        view?.showTitle(networkErrorMessage)
                    }
                    else -> logInWithPhoneNumberPresenter.apply {
                        // Progress is shown and stored verification codes are cleared before the
                        // new request; the observer receives the presenter, number and view to
                        // handle the reply.
                        view?.setProgressVisible(true)
                        verificationCodeManager.clear()
                        val phoneNumberForConfirmationParams = PhoneNumberForConfirmationParams(sanitizedPhoneNumber)
                        usersRepository.sendPhoneNumberForConfirmation(phoneNumberForConfirmationParams)
                                .subscribe(ResetPasswordObserver(this, sanitizedPhoneNumber, view!!))
                    }

                }

            } else {
                // Skipped when the fragment has no context.
                context?.let { showPhoneError(it.getString(R.string.error_is_incorrect)) }
            }
        }

    }

    override fun showPhoneError(error: String) {
        binding?.let {
            // Every displayed error also posts the raw field text, before the error is set.
            applicationEventManager.post(PhoneSubmittedEvent(it.editTextPhoneNumber.text.toString()))
            it.textInputPhoneNumber.error = error
        }
    }

    override fun showPhoneNumber(phoneNumber: String) {
        // Without an activity, the result is dropped; the cast assumes the host implements the
        // navigation interface.
        if (activity != null) {
            applicationEventManager.post(PhoneInputEvent(phoneNumber, System.currentTimeMillis() - loginStartTime))
            val bundle = Bundle()
            bundle.putString("users_phone", phoneNumber)
            // Stored under the same key that onStart reads for the action bar title.
            bundle.putString("extra_action_bar_title", buttonStateController.formatNumber())
            (activity as LogInNavigationController).showErrorMessage(bundle)
        }
    }

    /**
     * A constant screen identifier required by PhoneNumberView.
     */
    override fun getAddressText(): String {
        return "LOGIN_WITH_PHONE_NUMBER_SCREEN"
    }

    companion object

}
