/*
 * Lets the user confirm an email change by entering a code sent to that address, and lets them
 * resend the code. The fragment acts as the ProfileView for an injected ProfilePresenter. onCreate
 * injects the presenter, onViewCreated attaches this view, shows the users_email argument and
 * wires the inputs, and onDestroyView detaches it. Confirm and resend call the presenter's
 * userService directly and subscribe ProfileUpdateCallback or ProfileCompletionCallback. Input
 * errors appear on the code field and are cleared on the next edit.
 */
package app.presentation.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth.AuthNavigation as LogInNavigationController
import app.imagepicker.BaseFragment
import app.ui.binding.TextFormBinding as FragmentMergeUserBinding
import com.google.android.material.textfield.TextInputLayout
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.data.entity.request.user.ChangeEmailParams
import com.main.gopuff.data.entity.request.user.EmailForConfirmationParams
import com.main.gopuff.presentation.common.widget.ButtonWithFont
import com.main.gopuff.presentation.common.widget.EditTextWithFont
import com.main.gopuff.presentation.common.widget.TextViewWithFont
import javax.inject.Inject

class ConfirmEmailFragment : BaseFragment(), ProfileView {

	@Inject
	lateinit var presenter: ProfilePresenter
	/**
	 * Looks up the six views in order; the first missing id is reported by its resource name in
	 * the thrown exception.
	 */
	private val bindingDelegate = app.res.dimen.JsonUtils.viewBinding(this) { fragment: ConfirmEmailFragment ->
		val view = fragment.requireView()
		// Each lookup records its id so a missing view can be reported by name
		var id = R.id.button_confirm
		val buttonConfirm = view.findViewById<ButtonWithFont>(R.id.button_confirm)
		if (buttonConfirm != null) {
			id = R.id.button_resend_code
			val buttonResendCode = view.findViewById<ButtonWithFont>(R.id.button_resend_code)
			if (buttonResendCode != null) {
				id = R.id.edit_text_confirmation_code
				val editTextConfirmationCode = view.findViewById<EditTextWithFont>(R.id.edit_text_confirmation_code)
				if (editTextConfirmationCode != null) {
					id = R.id.text_email_or_phone
					val textEmailOrPhone = view.findViewById<TextViewWithFont>(R.id.text_email_or_phone)
					if (textEmailOrPhone != null) {
						id = R.id.text_input_confirm_phone_number
						val textInputConfirmPhoneNumber =
							view.findViewById<TextInputLayout>(R.id.text_input_confirm_phone_number)
						if (textInputConfirmPhoneNumber != null) {
							id = R.id.text_label
							val textLabel = view.findViewById<TextViewWithFont>(R.id.text_label)
							if (textLabel != null) {
								return@viewBinding FragmentMergeUserBinding(
									view as ConstraintLayout,
									buttonConfirm,
									buttonResendCode,
									editTextConfirmationCode,
									textEmailOrPhone,
									textInputConfirmPhoneNumber,
									textLabel
								)
							}
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
	private val binding by bindingDelegate
	/**
	 * Clears the field error as soon as the code text changes, so an empty-field message
	 * disappears on the first keystroke. It is added in onViewCreated and removed in
	 * onDestroyView.
	 */
	private val emailWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			binding?.textInputConfirmPhoneNumber?.error = null
		}

		override fun afterTextChanged(s: Editable?) {}
	}

	override fun showError(error: String) {
		binding?.textInputConfirmPhoneNumber?.error = error
	}

	override fun showMessage(message: String?) {
		binding?.textEmailOrPhone?.text = message
	}

	override fun getAddressText(): String
		= "CONFIRM_EMAIL_SCREEN"

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection has to happen here, before onViewCreated reads the lateinit presenter; reading
		// it uninitialized throws UninitializedPropertyAccessException.
		val application = context?.applicationContext as GoPuffApplication
		application.appComponent.inject(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_merge_user, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The view is attached first because the next lines read it back through presenter.view.
		// showMessage then puts the users_email argument into the email text view.
		presenter.setView(this)
		val arguments = arguments
		if (arguments != null) {
			val view: ProfileView? = presenter.view as ProfileView?
			view?.showMessage(arguments.getString("users_email"))
		}
		binding?.textLabel?.text = getString(R.string.label_enter_code_for_email)
		binding?.buttonConfirm?.setOnClickListener {
			confirmNewEmail()
		}
		binding?.buttonResendCode?.setOnClickListener {
			// Connectivity is checked before the email, so an offline tap reports a network error
			// even when the argument is missing. A null email shows the generic error and sends
			// nothing.
			val email = arguments?.getString("users_email")
			if (!presenter.networkManager.isConnected()) {
				val view: ProfileView? = presenter.view as ProfileView?
				view?.showTitle(view.viewContext.getString(R.string.network_error))
				return@setOnClickListener
			}
			if (email != null) {
				val completable = presenter.usersRepository.applyCompletableSchedulers(
					presenter.usersRepository.userService.sendEmailToConfirm(EmailForConfirmationParams(email))
				)
				val view: ProfileView = presenter.view!!
				completable.subscribe(ProfileCompletionCallback(presenter, view))
			} else {
				val view: ProfileView? = presenter.view as ProfileView?
				view?.showTitle(view.viewContext.getString(R.string.common_error_text))
			}
		}
		// Any editor action, such as the keyboard's done key, submits the code; returning true
		// marks the event as handled.
		binding?.editTextConfirmationCode?.setOnEditorActionListener { _, _, _ ->
			confirmNewEmail()
			true
		}
		binding?.editTextConfirmationCode?.addTextChangedListener(emailWatcher)
	}

	override fun onProfileUpdated() {
		Toast.makeText(activity, getString(R.string.success_new_email), Toast.LENGTH_SHORT).show()
		val activity = activity
		// The keyboard is hidden only when the host activity is a LogInNavigationController; other
		// hosts just get the toast.
		if (activity is LogInNavigationController) {
			activity.hideKeyboard()
		}
	}

	override fun onActionComplete() {
		Toast.makeText(activity, getString(R.string.message_email_with_confirmation_code), Toast.LENGTH_SHORT).show()
	}

	override fun onDestroyView() {
		// Detaching first stops the presenter from holding this view once it is destroyed. The
		// watcher added in onViewCreated is removed here.
		presenter.detach()
		binding?.editTextConfirmationCode?.removeTextChangedListener(emailWatcher)
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		showKeyboard(binding?.editTextConfirmationCode)
	}

	override fun onStart() {
		super.onStart()
		// A caller-supplied extra_action_bar_title replaces the default confirm title.
		val title = arguments?.getString("extra_action_bar_title") ?: getString(R.string.title_confirm)
		setActivityTitle(title)
	}

	/**
	 * Checks run in a fixed order. An empty code shows an error on the field. Next, no connection
	 * shows a network error title. Only then does it send ChangeEmailParams(email, code). The
	 * keyboard is hidden even when the binding is gone. The users_email argument is required,
	 * since !! throws when it is absent, even for an empty code.
	 */
	private fun confirmNewEmail() {
		hideKeyboard(binding?.editTextConfirmationCode)
		val binding = binding ?: return
		val code = binding.editTextConfirmationCode.text.toString()
		val email = arguments?.getString("users_email")!!
		if (code.isEmpty()) {
			val view: ProfileView = presenter.view as ProfileView
			view.showError(view.viewContext.getString(R.string.error_message_empty_field))
		} else if (!presenter.networkManager.isConnected()) {
			val view: ProfileView? = presenter.view as ProfileView?
			view?.showTitle(view.viewContext.getString(R.string.network_error))
		} else {
			val params = ChangeEmailParams(email, code)
			// doOnSuccess passes the response to profileSaver before ProfileUpdateCallback
			// receives it.
			val completable = presenter.usersRepository.applySingleSchedulers(
				presenter.usersRepository.userService.changeUserEmail(params)
			).doOnSuccess(presenter.usersRepository.profileSaver)
			val view: ProfileView = presenter.view!!
			completable.subscribe(ProfileUpdateCallback(presenter, view))
		}
	}
}
