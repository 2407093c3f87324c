/*
 * Runs a form for adding a payment card. It inflates one of two layouts depending on the card-name
 * flag and wraps that binding in a CardFormViewHolder. It then hangs text watchers, focus
 * listeners and editor listeners on the inputs. Each field is checked on its own through
 * validateFieldLater, which records the result in AddCardPresenter.validationResults and
 * re-evaluates the save button from isFormValid. Saving, or an OK result for request code 1, runs
 * validateAndSubmit; a card scan returns through request code 4 into DetermineCardPresenter and
 * back into the inputs. Both presenters are attached in onCreate and again in onViewCreated, and
 * detached in onDestroyView.
 */
package app.payment.addcard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.data.entity.PaymentMethodEntity
import app.validation.Validator
import app.ui.binding.InputFormBinding as FragmentAddCreditCardBinding
import app.ui.binding.LargeFormBinding as FragmentAddCreditCardExtendedBinding
import app.flags.CardNameRequiredFlag
import app.analytics.event.CardScanType
import app.analytics.event.ScannerScreenEvent as CreditCardScanningCanceledEvent
import app.analytics.event.ScannerEvent as CreditCardScanningSuccessEvent
import app.analytics.event.FieldsChangedEvent as StartCreditCardProcessingEvent
import app.analytics.event.ScreenExitEvent as TapAddCreditCardButtonTapEvent
import app.imagepicker.BaseFragment
import e.a.a.a.f.scroll.CardNumberFormatter as CardNumberInputWatcher
import app.alert.ExpiryTextWatcher
import app.attribution2.DeviceUtils
import app.result.Result
import com.main.gopuff.presentation.widget.InputField
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

/**
 * Serves as the view for both presenters, as the listener for the card-number and expiry watchers,
 * and as the focus and editor-action listener for the inputs, so callbacks from all of them land
 * in the overrides below.
 */
class AddCreditCardFragment : BaseFragment(), CreditCardView, CardNumberInputWatcher.Listener, CardPaymentView,
    TextView.OnEditorActionListener, ExpiryTextWatcher.ExpiryListener, View.OnFocusChangeListener {

  /**
   * Injected in onCreate before attachView is called on it; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var addNewCardPresenter: AddCardPresenter

  lateinit var determineCardPresenter: DetermineCardPresenter

  /**
   * Read by layoutResId, so it must be injected before onCreateView runs.
   */
  lateinit var cardNameRequiredFlag: CardNameRequiredFlag

  /**
   * Built in onViewCreated; every form access goes through it, so touching it before the first
   * onViewCreated throws.
   */
  private lateinit var bindingWrapper: CardFormViewHolder
  /**
   * Recreated in each onAttach so it is bound to the current activity, since the retained fragment
   * can outlive one.
   */
  private lateinit var rxPermissions: com.tbruyelle.rxpermissions2.RxPermissions
  /**
   * Maps validator keys such as "credit.cart.validator.cvv" to the InputField that shows that
   * field's state; showCardTypes and showCardError look views up here, and a missing key makes
   * them do nothing.
   */
  private var validationViews: MutableMap<String, View>? = null
  /**
   * Maps an EditText id to its validator key so validateFieldLater knows which rule to run; an id
   * with no entry is not validated.
   */
  private var fieldIdToKey: MutableMap<Int, String>? = null
  /**
   * Kept so onDestroyView can dispose a camera permission request that is still pending.
   */
  private var cameraPermissionSubscription: io.reactivex.disposables.Disposable? = null
  /**
   * Added to the root view in onViewCreated and removed in onDestroyView, so each recreated view
   * gets exactly one.
   */
  private var layoutChangeListener: View.OnLayoutChangeListener? = null

  /**
   * createBindingWrapper uses this binding when the regular layout was inflated; it needs the
   * fragment's view to exist.
   */
  private val regularBinding: FragmentAddCreditCardBinding? by app.res.dimen.JsonUtils.viewBinding(this) {
    FragmentAddCreditCardBinding.bind(it.requireView())
  }

  /**
   * The name on card binding
   */
  private val extendedBinding: FragmentAddCreditCardExtendedBinding? by app.res.dimen.JsonUtils.viewBinding(this) {
    FragmentAddCreditCardExtendedBinding.bind(it.requireView())
  }

  /**
   * Re-read from the flag on every access; onCreateView and onViewCreated both read it and must
   * get the same answer for createBindingWrapper to pick the binding that matches the inflated
   * view.
   */
  private val layoutResId: Int
    get() {
      return if (cardNameRequiredFlag.isEnabled()) {
        R.layout.fragment_add_credit_card_extended
      } else {
        R.layout.fragment_add_credit_card
      }
    }

  /**
   * Request code 1 with RESULT_OK retries the submit. Request code 4 is the scan started by
   * startCardScan, whatever its result code; a result without EXTRA_SCAN_RESULT counts as a
   * canceled scan.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == Activity.RESULT_OK && requestCode == 1) {
      validateAndSubmit()
    } else if (requestCode == 4) {
      //this is the request from card.io
      if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
        val scanResult = data.getParcelableExtra<Parcelable>(CardIOActivity.EXTRA_SCAN_RESULT)!! as CreditCard
        determineCardPresenter.applicationEventManager.eventBus.post(
            CreditCardScanningSuccessEvent(determineCardPresenter.cardIoVersion, CardScanType.CardIO))
        determineCardPresenter.cardNumber = scanResult.formattedCardNumber
        determineCardPresenter.cvvCode = scanResult.cvv
        determineCardPresenter.postalCode = scanResult.postalCode
        // An invalid expiry is stored as 0 for both month and year, and the check further down
        // uses that to skip filling the expiry input.
        determineCardPresenter.expiryMonth =
            if (scanResult.isExpiryValid) scanResult.expiryMonth else 0
        determineCardPresenter.expiryYear =
            if (scanResult.isExpiryValid) scanResult.expiryYear else 0
        // The card type is detected from the unformatted scanned number.
        determineCardPresenter.cardType =
            determineCardPresenter.cardTypeMapper.detectCardType(scanResult.cardNumber)
        determineCardPresenter.cardholderName = scanResult.cardholderName
        // The show calls below go to the presenter's attached view, and the whole block is skipped
        // when no view is attached.
        determineCardPresenter.view?.apply {
          if (!TextUtils.isEmpty(determineCardPresenter.cardNumber)) {
            showCardNumber(determineCardPresenter.cardNumber!!)
          }
          if (!TextUtils.isEmpty(determineCardPresenter.cvvCode)) {
            showCvvError(determineCardPresenter.cvvCode)
          }
          if (!TextUtils.isEmpty(determineCardPresenter.postalCode)) {
            showNameError(determineCardPresenter.postalCode)
          }
          if (!TextUtils.isEmpty(determineCardPresenter.cardholderName)) {
            showCardholderError(determineCardPresenter.cardholderName)
          }
          if (determineCardPresenter.expiryMonth > 0 && determineCardPresenter.expiryYear > 0) {
            // Month and year are formatted through the expire_date string and passed to
            // showZipError, which writes the result into the expiry label and input.
            showZipError(viewContext.getString(R.string.expire_date,
                determineCardPresenter.expiryMonth, determineCardPresenter.expiryYear))
          }
          // The type is detected from the number with its spaces removed, while the card label
          // gets the same number with each space replaced by the tab string.
          val spaceSeparatedNumber = determineCardPresenter.cardNumber!!.replace(" ", "")
          determineCardPresenter.updateCardType(spaceSeparatedNumber)
          val tabSeparatedNumber = determineCardPresenter.cardNumber!!.replace(" ",
              determineCardPresenter.view!!.viewContext.getString(R.string.tab))
          showCardNumberOnCard(tabSeparatedNumber)
        }
      } else {
        // Whole seconds since scanStartTime, using integer division; for example, 4500 ms gives 4.
        val scanDuration = (System.currentTimeMillis() - determineCardPresenter.scanStartTime) / 1000
        determineCardPresenter.applicationEventManager.eventBus.post(
            CreditCardScanningCanceledEvent(determineCardPresenter.cardIoVersion, CardScanType.CardIO, scanDuration))
        showTitle(getString(R.string.error_message_scan_canceled))
      }
    }
  }

  /**
   * Copies every input into AddCardPresenter and validates them together only when a network is
   * present. On success it posts the processing event and subscribes ClientTokenListener to
   * fetchClientToken; on failure it tracks the errors and shows them. The optional inputs exist
   * only in the extended layout, so in the compact one their values are null.
   */
  private fun validateAndSubmit() {
    val presenter = addNewCardPresenter
    val cardNumber = bindingWrapper.cardNumberInput.text.toString()
    val expiredDate = bindingWrapper.expireDateInput.text.toString()
    val cvvCode = bindingWrapper.cvvCodeInput.text.toString()
    val zipCode = bindingWrapper.zipInput.text.toString()

    val cardHolderName = bindingWrapper.cardholderNameInput?.text?.toString()
    val streetAddress = bindingWrapper.streetAddressInput?.text?.toString()
    val extendedAddress = bindingWrapper.extendedAddressInput?.text?.toString()
    val city = bindingWrapper.cityInput?.text?.toString()
    val state = bindingWrapper.stateInput?.text?.toString()

    // The tap event is posted before anything else, so it is sent even when offline.
    presenter.applicationEventManager.eventBus.post(TapAddCreditCardButtonTapEvent(presenter.screenType))
    presenter.cvvCode = presenter.trimWhitespace(cvvCode)
    presenter.zipCode = presenter.trimWhitespace(zipCode)
    presenter.expirationDate = presenter.trimWhitespace(expiredDate)
    presenter.cardNumber = presenter.trimWhitespace(cardNumber)
    presenter.cardholderName = presenter.trimWhitespace(cardHolderName)
    presenter.streetAddress = presenter.trimWhitespace(streetAddress)
    presenter.extendedAddress = presenter.trimWhitespace(extendedAddress)
    presenter.city = presenter.trimWhitespace(city)
    presenter.state = presenter.trimWhitespace(state)

    // When offline, nothing is validated and only the connection-problem title is shown.
    if (DeviceUtils.isNetworkConnected(presenter.view!!.viewContext)) {
      val fields = HashMap<String, String>()
      fields["credit.cart.validator.cvv"] = presenter.cvvCode!!
      fields["credit.cart.validator.zip"] = presenter.zipCode!!
      // When the attached view is this fragment, getCardholderName returns the expiry watcher's
      // formatted text, so that text is what gets validated under the expire-date key.
      fields["credit.cart.validator.expire.date"] = presenter.view?.cardholderName!!
      fields["credit.cart.validator.number"] = presenter.cardNumber!!
      // Optional keys are added only when their input exists, so the compact layout never sends
      // them; extendedAddress is stored on the presenter but not put in this map.
      if (cardHolderName != null) {
        fields["credit.cart.validator.cardholder.name"] = presenter.cardholderName!!
      }
      if (streetAddress != null) {
        fields["credit.cart.validator.street.address"] = presenter.streetAddress!!
      }
      if (city != null) {
        fields["credit.cart.validator.city"] = presenter.city!!
      }
      if (state != null) {
        fields["credit.cart.validator.state"] = presenter.state!!
      }
      val response = presenter.cardValidator.validate(fields)
      if (response.isValid()) {
        if (presenter.view != null) {
          presenter.view!!.setProgressVisible(true)
          val fieldNames = ArrayList<String>()
          for (key in fields.keys) {
            // Turns validator keys into the snake_case names reported with the processing event.
            // The list follows HashMap order, not form order.
            val fieldName = when (key) {
              "credit.cart.validator.cardholder.name" -> "cardholder_name"
              "credit.cart.validator.street.address" -> "street_address"
              "credit.cart.validator.city" -> "city"
              "credit.cart.validator.state" -> "state"
              "credit.cart.validator.number" -> "card_number"
              "credit.cart.validator.expire.date" -> "expiration_date"
              "credit.cart.validator.cvv" -> "cvv"
              "credit.cart.validator.zip" -> "zip"
              else -> continue
            }
            fieldNames.add(fieldName)
          }
          presenter.applicationEventManager.eventBus.post(
              StartCreditCardProcessingEvent(presenter.screenType, fieldNames))
          // ClientTokenListener is an inner class of the presenter and is built around the view
          // attached at this moment.
          presenter.cardsRepository.fetchClientToken()
              .subscribe(presenter.ClientTokenListener(presenter.view!!))
        }
      } else {
        presenter.trackValidationErrors(response.errors)
        if (presenter.view != null) {
          presenter.view!!.showCardTypes(response.errors)
        }
      }
    } else if (presenter.view != null) {
      val view = presenter.view!!
      view.showTitle(presenter.view!!.viewContext.getString(R.string.error_message_connection_problem))
    }
  }

  /**
   * Returns the expiry watcher's formatted text; the watcher is created in onViewCreated, so
   * calling this earlier fails on the !!.
   */
  override fun getCardholderName(): String =
    expiryWatcher!!.formatted

  /**
   * Because the instance is retained, both maps survive configuration changes; each onViewCreated
   * refills them, overwriting entries that have the same keys and ids.
   */
  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    validationViews = HashMap()
    fieldIdToKey = HashMap()
    // The fragment instance is kept across configuration changes, so onCreate is not repeated
    // then.
    retainInstance = true
    (requireActivity().application as GoPuffApplication).applicationComponent.inject(this)
    // Attached here and again in onViewCreated, because onDestroyView detaches them and a retained
    // instance has its view recreated without onCreate running again.
    addNewCardPresenter.attachView(this)
    // Null when the arguments carry no reason.
    addNewCardPresenter.reason = arguments?.getString("REASON_PARAM_KEY")
    determineCardPresenter.attachView(this)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    rxPermissions = com.tbruyelle.rxpermissions2.RxPermissions(requireActivity())
  }

  override fun onCreateView(inflater: LayoutInflater, frameLayout: ViewGroup?, bundle: Bundle?): View {
    // Inflated without attaching to the container, because the fragment manager adds the returned
    // view itself.
    val view = inflater.inflate(layoutResId, frameLayout, false)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must run after the view exists, because the binding delegates bind from requireView.
    bindingWrapper = createBindingWrapper(layoutResId, this)
    addNewCardPresenter.attachView(this)
    determineCardPresenter.attachView(this)

    layoutChangeListener = KeyboardLayoutListener(this)
    bindingWrapper.rootView.addOnLayoutChangeListener(layoutChangeListener)

    bindingWrapper.saveButton.setOnClickListener {
      validateAndSubmit()
    }

    bindingWrapper.scanButton.setOnClickListener {
      cameraPermissionSubscription = rxPermissions.request(Manifest.permission.CAMERA)
          .subscribe(CardScanPermissionConsumer<Boolean>(this))
    }

    // The initial state comes from whatever validation results the presenter already holds, which
    // matters for a retained instance.
    bindingWrapper.saveButton.apply {
      isEnabled = addNewCardPresenter.isFormValid()
    }

    // Add text input fields to dispatch events and validate input
    validationViews!!["credit.cart.validator.cvv"] = bindingWrapper.cvvField
    validationViews!!["credit.cart.validator.expire.date"] = bindingWrapper.expireDateField
    validationViews!!["credit.cart.validator.zip"] = bindingWrapper.zipField
    validationViews!!["credit.cart.validator.number"] = bindingWrapper.cardNumberField
    // These four fields exist only in the extended layout, so the compact layout registers just
    // the first four keys.
    bindingWrapper.cardholderNameField?.let { validationViews!!["credit.cart.validator.cardholder.name"] = it }
    bindingWrapper.streetAddressField?.let { validationViews!!["credit.cart.validator.street.address"] = it }
    bindingWrapper.cityField?.let { validationViews!!["credit.cart.validator.city"] = it }
    bindingWrapper.stateField?.let { validationViews!!["credit.cart.validator.state"] = it }

    // Registered by view id so that focus changes and validateFieldLater can resolve an EditText
    // to its validator key.
    fieldIdToKey!![bindingWrapper.cvvCodeInput.id] = "credit.cart.validator.cvv"
    fieldIdToKey!![bindingWrapper.expireDateInput.id] = "credit.cart.validator.expire.date"
    fieldIdToKey!![bindingWrapper.zipInput.id] = "credit.cart.validator.zip"
    fieldIdToKey!![bindingWrapper.cardNumberInput.id] = "credit.cart.validator.number"
    if (bindingWrapper.cardholderNameField != null) {
      fieldIdToKey!![bindingWrapper.cardholderNameInput!!.id] = "credit.cart.validator.cardholder.name"
    }
    if (bindingWrapper.streetAddressField != null) {
      fieldIdToKey!![bindingWrapper.streetAddressInput!!.id] = "credit.cart.validator.street.address"
    }
    if (bindingWrapper.cityField != null) {
      fieldIdToKey!![bindingWrapper.cityInput!!.id] = "credit.cart.validator.city"
    }
    if (bindingWrapper.stateField != null) {
      fieldIdToKey!![bindingWrapper.stateInput!!.id] = "credit.cart.validator.state"
    }

    // Typing clears a field's error state, as InputFieldWatcher below does.
    bindingWrapper.expireDateInput.addTextChangedListener(InputFieldWatcher(bindingWrapper.expireDateField))
    bindingWrapper.cvvCodeInput.addTextChangedListener(InputFieldWatcher(bindingWrapper.cvvField))
    bindingWrapper.zipInput.addTextChangedListener(InputFieldWatcher(bindingWrapper.zipField))
    bindingWrapper.cardNumberInput.addTextChangedListener(InputFieldWatcher(bindingWrapper.cardNumberField))
    bindingWrapper.cardholderNameInput?.addTextChangedListener(InputFieldWatcher(bindingWrapper.cardholderNameField))
    bindingWrapper.streetAddressInput?.addTextChangedListener(InputFieldWatcher(bindingWrapper.streetAddressField))
    bindingWrapper.cityInput?.addTextChangedListener(InputFieldWatcher(bindingWrapper.cityField))
    bindingWrapper.stateInput?.addTextChangedListener(InputFieldWatcher(bindingWrapper.stateField))

    // Move focus to the next field once the current one is complete
    bindingWrapper.expireDateInput.addTextChangedListener(
        FormattingWatcher(bindingWrapper.expireDateInput, bindingWrapper.cvvCodeInput))
    // After a complete CVV, focus goes to the street address when it exists and to the zip input
    // otherwise.
    bindingWrapper.cvvCodeInput.addTextChangedListener(
        FormattingWatcher(bindingWrapper.cvvCodeInput, bindingWrapper.streetAddressInput ?: bindingWrapper.zipInput))
    bindingWrapper.zipInput.addTextChangedListener(FormattingWatcher(bindingWrapper.zipInput, null))
    bindingWrapper.cardNumberInput.addTextChangedListener(
        FormattingWatcher(bindingWrapper.cardNumberInput, bindingWrapper.expireDateInput))
    bindingWrapper.cardholderNameInput?.addTextChangedListener(
        FormattingWatcher(bindingWrapper.cardholderNameInput, bindingWrapper.cardNumberInput))
    bindingWrapper.streetAddressInput?.addTextChangedListener(
        FormattingWatcher(bindingWrapper.streetAddressInput, bindingWrapper.extendedAddressInput))
    bindingWrapper.extendedAddressInput?.addTextChangedListener(
        FormattingWatcher(bindingWrapper.extendedAddressInput, bindingWrapper.cityInput))
    bindingWrapper.cityInput?.addTextChangedListener(
        FormattingWatcher(bindingWrapper.cityInput, bindingWrapper.stateInput))
    bindingWrapper.stateInput?.addTextChangedListener(
        FormattingWatcher(bindingWrapper.stateInput, bindingWrapper.zipInput))

    // Losing focus queues validation of that field in onFocusChange.
    bindingWrapper.expireDateInput.onFocusChangeListener = this
    bindingWrapper.cvvCodeInput.onFocusChangeListener = this
    bindingWrapper.zipInput.onFocusChangeListener = this
    bindingWrapper.cardNumberInput.onFocusChangeListener = this
    bindingWrapper.cardholderNameInput?.onFocusChangeListener = this
    bindingWrapper.streetAddressInput?.onFocusChangeListener = this
    bindingWrapper.cityInput?.onFocusChangeListener = this
    bindingWrapper.stateInput?.onFocusChangeListener = this

    // Only the CVV and zip inputs handle the IME action, and onEditorAction branches on exactly
    // those two.
    bindingWrapper.cvvCodeInput.setOnEditorActionListener(this)
    bindingWrapper.zipInput.setOnEditorActionListener(this)

    // This watcher reports edits through onCardNumberTextChanged, which updates the card type and
    // the card label.
    bindingWrapper.cardNumberInput.addTextChangedListener(CardNumberInputWatcher().apply {
      listener = this@AddCreditCardFragment
    })
    // The same watcher instance is read by getCardholderName, showExpiryError and
    // validateFieldLater for its formatted text and year.
    expiryWatcher = ExpiryTextWatcher(this)
    bindingWrapper.expireDateInput.addTextChangedListener(expiryWatcher)
    if (bindingWrapper.cardholderNameInput != null) {
      val cardholderNameWatcher = CardNumberTextWatcher(this)
      bindingWrapper.cardholderNameInput!!.addTextChangedListener(cardholderNameWatcher)
    }
  }

  /**
   * Listeners are removed and the presenters detached so that nothing calls into a destroyed view;
   * bindingWrapper still points at the old views until the next onViewCreated replaces it.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    bindingWrapper.rootView.removeOnLayoutChangeListener(layoutChangeListener)
    // Disposing keeps a late permission answer from starting a scan on a view that is gone.
    cameraPermissionSubscription?.dispose()
    addNewCardPresenter.detach()
    determineCardPresenter.detach()
    bindingWrapper.expireDateInput.onFocusChangeListener = null
    bindingWrapper.cvvCodeInput.onFocusChangeListener = null
    bindingWrapper.zipInput.onFocusChangeListener = null
    bindingWrapper.cardNumberInput.onFocusChangeListener = null
    bindingWrapper.cardholderNameInput?.onFocusChangeListener = null
    bindingWrapper.streetAddressInput?.onFocusChangeListener = null
    bindingWrapper.cityInput?.onFocusChangeListener = null
    bindingWrapper.stateInput?.onFocusChangeListener = null
  }

  /**
   * Enter, Done or Next on the CVV input moves the keyboard to street address or zip. On the zip
   * input, which is the only other input with this listener, it scrolls to the save button, hides
   * the keyboard and gives the button focus. Returning true for every action consumes it.
   */
  override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE
        || actionId == EditorInfo.IME_ACTION_NEXT) {
      if (textView.id == R.id.edit_text_cvv_code) {
        showKeyboard(if (bindingWrapper.streetAddressInput != null) bindingWrapper.streetAddressInput else bindingWrapper.zipInput)
      } else {
        bindingWrapper.scrollView.smoothScrollTo(0, bindingWrapper.saveButton.bottom)
        hideKeyboard(bindingWrapper.zipInput)
        bindingWrapper.zipInput.clearFocus()
        bindingWrapper.saveButton.requestFocus()
      }
    }
    return true
  }

  override fun onFocusChange(view: View, hasFocus: Boolean) {
    // The cast holds because this listener is only registered on the EditText inputs in
    // onViewCreated.
    val editText = view as EditText
    if (!hasFocus) {
      validateFieldLater(editText)
    }
  }

  /**
   * Spaces are stripped for type detection, and the label gets each space replaced by the tab
   * string; for example, "4111 1111" shows as 4111, tab, 1111.
   */
  override fun onCardNumberTextChanged(text: String?) {
    val spaceSeparatedNumber = text!!.replace(" ", "")
    determineCardPresenter.updateCardType(spaceSeparatedNumber)
    determineCardPresenter.view?.let {
      val tabSeparatedNumber = text.replace(" ", it.viewContext.getString(R.string.tab))
      it.showCardNumberOnCard(tabSeparatedNumber)
    }
  }

  /**
   * Writes the given expiry text to the label and the input; setText also fires the expiry
   * watchers before validation is queued.
   */
  override fun showZipError(expiryDate: String?) {
    bindingWrapper.expiryDateLabel.text = expiryDate
    bindingWrapper.expireDateInput.setText(expiryDate)
    validateFieldLater(bindingWrapper.expireDateInput)
  }

  override fun showExpiryError(expiryDate: String?) {
    bindingWrapper.expireDateInput.setText(expiryDate)
    // Puts the cursor after the inserted text; the !! requires a non-null expiryDate.
    bindingWrapper.expireDateInput.setSelection(expiryDate!!.length)
    bindingWrapper.expiryDateLabel.text = expiryDate

    val presenter = addNewCardPresenter
    // The watcher's year with its century once a year digit follows the first "/", or 0 when
    // there is none. It has four digits once the year is complete.
    val expiryMonth = expiryWatcher!!.formatted.split("/").let {
      if (it.size > 1) {
        expiryWatcher!!.year
      } else {
          0
        }
    }

    val response = presenter.cardValidator.validate(
        hashMapOf("credit.cart.validator.expire.date" to expiryWatcher!!.formatted))

    // Errors are shown only when the value in expiryMonth prints as four characters; for example,
    // 2027 passes, while 0 (no "/" yet) does not.
    if (expiryMonth.toString().length == 4 && !response.isValid() && presenter.view != null) {
      presenter.view!!.showCardTypes(response.errors)
    }
  }

  /**
   * Spaces are removed before setText, so the card number watchers receive only the digits.
   */
  override fun showCardNumber(number: String) {
    val cardNumber = number.replace(" ", "")
    bindingWrapper.cardNumberInput.setText(cardNumber)
    validateFieldLater(bindingWrapper.cardNumberInput)
  }

  /**
   * Writes the given code into the CVV input and queues validation.
   */
  override fun showCvvError(cvvCode: String?) {
    bindingWrapper.cvvCodeInput.setText(cvvCode)
    validateFieldLater(bindingWrapper.cvvCodeInput)
  }

  /**
   * Does nothing in the compact layout, where the cardholder input is null.
   */
  override fun showCardholderError(cardholderName: String?) {
    bindingWrapper.cardholderNameInput?.apply {
      setText(cardholderName)
      validateFieldLater(this)
    }
  }

  /**
   * Writes the given value into the zip input and queues validation.
   */
  override fun showNameError(zipCode: String?) {
    bindingWrapper.zipInput.setText(zipCode)
    validateFieldLater(bindingWrapper.zipInput)
  }

  override fun showCardNumberOnCard(cardNumberOnCard: String?) {
    bindingWrapper.cardNumberLabel.text = cardNumberOnCard
  }

  override fun setCardNumberCursor(cursorPosition: Int) {
    // Positions past the end are ignored, since setSelection would throw IndexOutOfBoundsException
    // for them.
    if (cursorPosition <= bindingWrapper.cardNumberInput.length()) {
      bindingWrapper.cardNumberInput.setSelection(cursorPosition)
    }
  }

  override fun selectCardTypeIndex(selectedCardType: Int) {
    // The selected card type is used directly as a drawable resource id.
    bindingWrapper.cardTypeImage.setImageResource(selectedCardType)
  }

  /**
   * Called for a field that passed validation and sets it to Result.Loading; a key with no
   * registered view does nothing.
   */
  override fun showCardError(validationKey: String) {
    (validationViews!![validationKey] as InputField?)?.setState(Result.Loading)
  }

  /**
   * Hands the saved method back to the calling activity with RESULT_OK and finishes it; nothing
   * happens when the fragment is detached.
   */
  override fun showPaymentMethod(paymentMethod: PaymentMethodEntity) {
    val resultIntent = Intent().apply {
      putExtra("com.main.gopuff.new_credit_card", paymentMethod)
    }
    activity?.apply {
      setResult(Activity.RESULT_OK, resultIntent)
      finish()
    }
  }

  override fun moveCursor(position: Int) {
    bindingWrapper.expireDateInput.setSelection(position)
  }

  override fun showCardTypes(errors: List<Validator.ValidationError?>) {
    // One shake animation is loaded and shared by every invalid field in this call.
    val shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.invalid_input_field)
    errors.forEach {
      // Every error is expected to be a FieldError. Errors whose field has no registered
      // view are skipped.
      val fieldError = it as Validator.FieldError
      val view = validationViews!![fieldError.fieldName] as InputField?
      if (view != null) {
        view.setState(Result.Error(fieldError.errorMessage))
        view.startAnimation(shakeAnimation)
      }
    }
  }

  override fun getHostActivity(): Activity? =
    activity

  /**
   * Request code 4 matches the scan branch in onActivityResult.
   */
  override fun startCardScan(scanIntent: Intent?) {
    startActivityForResult(scanIntent, 4)
  }

  /**
   * requireActivity throws when the fragment is not attached.
   */
  override fun getViewContext(): Context =
    requireActivity()

  // region Private functions

  fun validateFieldLater(view: EditText?) {
    // Handler() posts to the current thread's looper, so validation runs after the current event
    // and after the text watchers have applied their formatting.
    Handler().post {
      val key = fieldIdToKey!![view!!.id]
      // The expiry is validated from the watcher's formatted text rather than from the raw input.
      val text = if ("credit.cart.validator.expire.date" == key) {
        expiryWatcher!!.formatted
      } else {
        view.text.toString()
      }
      val presenter = addNewCardPresenter
      if (key != null) {
        val fields = HashMap<String, String>()
        // The !! assumes trimWhitespace returns non-null for a non-null string.
        fields[key] = presenter.trimWhitespace(text)!!
        val response = presenter.cardValidator.validate(fields)
        if (presenter.view != null) {
          val isFieldValid: Boolean
          if (!response.isValid()) {
            presenter.trackValidationErrors(response.errors)
            presenter.view!!.showCardTypes(response.errors)
            isFieldValid = false
          } else {
            // A passing field goes through showCardError, and then its result is recorded so
            // isFormValid sees it.
            presenter.view!!.showCardError(key)
            isFieldValid = true
          }
          // validationResults is only updated while a view is attached. isFormValid() is read right
          // after, so this entry already counts toward the save button state.
          presenter.validationResults[key] = isFieldValid
        }
      }
      // Re-evaluated even when the id had no key or no view was attached.
      bindingWrapper.saveButton.apply {
        isEnabled = addNewCardPresenter.isFormValid()
      }
    }
  }

  /**
   * Sets the field back to Result.Empty on any non-empty text, which clears an error shown
   * earlier; deleting down to empty leaves the state unchanged.
   */
  inner class InputFieldWatcher(var inputField: InputField?) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
      if (editable.length > 0) {
        inputField!!.setState(Result.Empty)
      }
    }
  }

  inner class FormattingWatcher(val view: View?, val nextView: View?) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

    override fun afterTextChanged(editable: Editable) {
      // Posted so the check runs after the other watchers have handled the same edit. The card
      // number is cut to 19 characters and moves on once it reaches 19; the CVV moves on at
      // exactly 4 only if zip is empty; the expiry moves on at exactly 5, for example "12/27",
      // only if CVV is empty. Any other id returns without moving focus.
      Handler().post {
        val length = editable.length
        when (view!!.id) {
          R.id.edit_text_card_number -> {
            if (length < 19) {
              return@post
            }
            // Deleting the excess text fires the watchers again, this time with length 19.
            editable.delete(19, editable.length)
          }
          R.id.edit_text_cvv_code -> {
            if (length != 4 || !TextUtils.isEmpty(bindingWrapper.zipInput.text.toString())) {
              return@post
            }
          }
          R.id.edit_text_expire_date -> {
            if (length != 5 || !TextUtils.isEmpty(bindingWrapper.cvvCodeInput.text.toString())) {
              return@post
            }
          }
          else -> return@post
        }
        showKeyboard(nextView)
      }
    }
  }

  /**
   * Created in onViewCreated and null until then.
   */
  private var expiryWatcher: ExpiryTextWatcher? = null

  // endregion

  companion object {
    /**
     * Gives callers the current form wrapper; it throws if called before the first onViewCreated.
     */
    @JvmStatic
    fun getCardFormViews(fragment: AddCreditCardFragment): CardFormViewHolder = fragment.bindingWrapper

    /**
     * Chooses the wrapper by layout id, and an unknown id falls back to the compact wrapper. Each
     * binding's !! requires that the view was inflated from the matching layout.
     */
    fun createBindingWrapper(layoutId: Int, fragment: AddCreditCardFragment): CardFormViewHolder {
      return when (layoutId) {
        R.layout.fragment_add_credit_card -> CompactCardFormViews(fragment.regularBinding!!)
        R.layout.fragment_add_credit_card_extended -> CardFormViews(fragment.extendedBinding!!)
        else -> CompactCardFormViews(fragment.regularBinding!!)
      }
    }
  }
}
