/*
 * Drives a contact-picking screen that texts a referral code to chosen phone numbers. The activity
 * reads phone contacts once the contacts permission is granted, loads them into the presenter's
 * contact list and shows whatever the presenter hands back through showContacts. Typing in the
 * search field filters that list. A number that is not in the contacts can be added straight from
 * the field or through a dialog. The send button posts the selected names and numbers, with the
 * referral code from the launching intent, on an IO thread and reports back on the main thread.
 * The presenter holds the selection state, and the listener classes reach into the activity's
 * binding and presenter.
 */
package com.main.gopuff.presentation.referral

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputLayout
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseToolBarActivity
import com.main.gopuff.presentation.common.widget.ButtonWithFont
import com.main.gopuff.presentation.common.widget.EditTextWithFont
import com.main.gopuff.presentation.common.widget.FishProgressBar
import com.main.gopuff.presentation.common.widget.TextViewWithFont
import com.main.gopuff.data.entity.trial.ReferralCodeParams

import app.contacts.search.ContactSearchPresenter
import app.contacts.search.Contact
import app.contacts.search.ContactAdapter
import app.contacts.search.ContactItemClickListener
import app.contacts.search.CheckAllRunnable
import app.contacts.search.ErrorClearingWatcher
import app.contacts.search.ReferralView
import app.contacts.search.SmsSendCallback
import app.alert.GoPuffAlertDialog
import app.ui.binding.FormScreenBinding

import com.google.i18n.phonenumbers.PhoneNumberUtil as f
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.Locale

import javax.inject.Inject

/**
 * Acts as the presenter's ReferralView. binding is assigned only in createContentView, which must
 * run before onCreate touches binding after super.onCreate returns.
 */
class TextFriendsActivity  : BaseToolBarActivity(), ReferralView {

    /**
     * Filled by the app component in onCreate, before super.onCreate, so it is ready before any
     * view callback can reach it.
     */
    @Inject
    lateinit var textFriendsPresenter: ContactSearchPresenter

    /**
     * Created in onCreate, so loadContacts, first called from onStart, finds it set.
     */
    private lateinit var rxPermissions: RxPermissions

    override fun getLayoutResId(): Int {
        return -1
    }

    /**
     * Set only by createContentView; every listener and view callback reads the screen's views
     * through it.
     */
    private lateinit var binding: FormScreenBinding
    /**
     * One instance serves as both the search field's text watcher and the clear button's click
     * listener.
     */
    private val searchWatcher = SearchWatcher()

    /**
     * Injection comes first and view wiring comes after super.onCreate, because binding only
     * exists once the base class has built the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        goPuffApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)

        // Action codes 0–3 select the branch in ClickListener.onClick: add the typed number, ask
        // for the permission, open the add dialog, or send.
        var clickListener = ClickListener(0, this)
        binding.btnAddContact.setOnClickListener(clickListener)

        clickListener = ClickListener(1, this)
        binding.buttonRequestPermission.setOnClickListener(clickListener)

        clickListener = ClickListener(2, this)
        binding.buttonAdd.setOnClickListener(clickListener)

        clickListener = ClickListener(3, this)
        binding.btnSendHookups.setOnClickListener(clickListener)

        setHomeButtonVisible(true)
        setHomeIcon(app.res.dimen.JsonUtils.resolveAttribute(this, R.attr.ic_back).resourceId)

        // Multiple choice lets several contacts stay checked at once; ContactItemClickListener
        // reacts to each tap.
        binding.viewContacts.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
        binding.viewContacts.onItemClickListener = ContactItemClickListener(this)

        binding.textSearch.addTextChangedListener(searchWatcher)
        binding.buttonEmpty.setOnClickListener(searchWatcher)
        rxPermissions = RxPermissions(this)
        // A fresh container per activity; loadContacts adds to it and onDestroy disposes it.
        compositeDisposable = io.reactivex.disposables.CompositeDisposable()

        val extras = intent.extras

        val deepLinkQuery = extras?.getString(EXTRA_KEY_DEEP_LINK_QUERY, null)

        // Registered last, once every listener is in place.
        textFriendsPresenter.setView(this)
    }

    /**
     * The launching intent must carry this extra; without it the !! throws when a send is built.
     */
    override fun getMessage(): String {
        return intent.getStringExtra("REFERRAL_CODE_KEY")!!
    }

    /**
     * Detaches the presenter and disposes pending permission subscriptions, so no callback touches
     * this activity after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        textFriendsPresenter.detach()
        compositeDisposable.dispose()
        goPuffApplication.releaseActivity(this)
    }

    /**
     * Shows a message-only dialog whose OK button just closes it.
     */
    override fun showError(messageResId: Int) {
        val builder = GoPuffAlertDialog.Builder(this)
        builder.params.message = getString(messageResId)
        builder.setPositiveButton(R.string.btn_ok, null)
        builder.show()
    }

    /**
     * Runs on every start, not only the first, so contacts are read again after the user returns,
     * for example from the settings screen; false means a permanent denial only shows the
     * permission panel.
     */
    override fun onStart() {
        super.onStart()
        loadContacts(false)
    }

    override fun setProgressVisible(isShow: Boolean) {
        binding.progressViewFish.visibility = if (isShow) View.VISIBLE else View.GONE
    }



    /**
     * Falls back to back navigation when the base class does not handle Up; it always reports the
     * event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (!super.onSupportNavigateUp()) {
            onBackPressed()
        }
        return true
    }

    /**
     * Inflates the screen without a parent, collects its views into FormScreenBinding and returns
     * the binding's root as the activity's content.
     */
    override fun createContentView(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_text_friends, null, false)

        // Every view of the layout is required; the first missing one is reported by its resource name
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appToolbarNewFlow = findRequired<Toolbar>(R.id.app_toolbar)
        val btnAddContact = findRequired<ButtonWithFont>(R.id.btn_add_contact)
        val btnSendHookups = findRequired<ButtonWithFont>(R.id.btn_send_hookups)
        val buttonAdd = findRequired<ImageButton>(R.id.button_add)
        val buttonEmpty = findRequired<ImageButton>(R.id.button_empty)
        val buttonRequestPermission = findRequired<ButtonWithFont>(R.id.button_request_permission)
        val imageSearch = findRequired<ImageView>(R.id.image_search)
        val layoutPermissions  = findRequired<LinearLayout>(R.id.layout_permissions)
        val progressViewFish = findRequired<FishProgressBar>(R.id.progress_view_fish)
        val textEmptyView = findRequired<TextViewWithFont>(R.id.text_empty_view)
        val textPermission = findRequired<TextViewWithFont>(R.id.text_permission)
        val textSearch = findRequired<EditTextWithFont>(R.id.text_search)
        val textSearchLayout = findRequired<FrameLayout>(R.id.text_search_layout)
        val textToolbarTitle = findRequired<TextViewWithFont>(R.id.text_toolbar_title)
        val viewContacts = findRequired<ListView>(R.id.view_contacts)

        // The layout root must be a ConstraintLayout; any other root makes this cast throw.
        val rootView = view as ConstraintLayout

        binding = FormScreenBinding(
            rootView,
            appToolbarNewFlow,
            btnAddContact,
            btnSendHookups,
            buttonAdd,
            buttonEmpty,
            buttonRequestPermission,
            imageSearch,
            layoutPermissions,
            progressViewFish,
            textEmptyView,
            textPermission,
            textSearch,
            textSearchLayout,
            textToolbarTitle,
            viewContacts)

        return binding.root
    }

    /**
     * The watcher hides or shows the clear button and re-filters the list; a click on the clear
     * button empties the field, which in turn triggers a filter with an empty query.
     */
    inner class SearchWatcher : TextWatcher, View.OnClickListener {
        /**
         * Stores a String copy rather than the live Editable, so the next comparison is against
         * the old text and not against the same changing buffer.
         */
        var lastText: CharSequence = ""

        @Override
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        }

        @Override
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            // The clear button is visible only while the field has text.
            binding.buttonEmpty.visibility = if (!TextUtils.isEmpty(binding.textSearch.text)) View.VISIBLE else View.GONE
            // Filters only on a real change; setting the same text again, for example "555" over
            // "555", makes no second presenter call.
            if (!TextUtils.equals(charSequence, lastText)) {
                textFriendsPresenter.filterContacts(charSequence.toString())
            }
            lastText = charSequence.toString()
        }

        @Override
        override fun afterTextChanged(editable: Editable?) {
        }

        override fun onClick(view: View) {
            binding.textSearch.setText(null)

        }

    }

    /**
     * Turns each contact into a two-key map; from and to pair by position, so the name goes to
     * text_contact_name and the number to text_contact_phone.
     */
    override fun showContacts(contacts: ArrayList<Contact>) {
        var data = mutableListOf<Map<String, String?>>()
        for (contact in contacts) {
            data.add(mapOf("CONTACT_NAME" to contact.displayName, "CONTACT_PHONE_NUMBER" to contact.displayPhoneNumber))
        }

        val from = arrayOf("CONTACT_NAME", "CONTACT_PHONE_NUMBER")
        val to = intArrayOf(R.id.text_contact_name, R.id.text_contact_phone)
        val adapter = ContactAdapter(this, data, R.layout.layout_contact, from, to)

        binding.viewContacts.adapter = adapter

        // The empty-list message shows only when there is no query and no contacts at all; it
        // becomes INVISIBLE rather than GONE, so the layout keeps its space.
        binding.textEmptyView.visibility = if (TextUtils.isEmpty(binding.textSearch.text) && contacts.size == 0) View.VISIBLE else View.INVISIBLE
        // The add-contact button shows only for a non-empty query with no matches; for example,
        // "555" with zero results shows it, and an empty query never does.
        binding.btnAddContact.visibility = if (TextUtils.isEmpty(binding.textSearch.text) || contacts.size != 0) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Shows the given text in a dialog under the generic error title.
     */
    override fun showTitle(errorMessage: String) {
        showDialog(getString(R.string.error_title), errorMessage)
    }

    /**
     * One listener class serves all four buttons; target is the activity passed in onCreate and is
     * cast back in each branch.
     */
    class ClickListener(private val action: Int, private val target: Any) : View.OnClickListener {

        override fun onClick(view: View) {
            when (action) {
                // Parses the typed text as a US number with libphonenumber; a parse exception
                // leaves isValid false, and so does a parsed but invalid number.
                0 -> {
                    val target = target as TextFriendsActivity
                    val phone: String = target.binding.textSearch.text.toString()
                    val countries = arrayOf(Locale.US.country, Locale.getDefault().country)
                    var isValid = false
                    try {
                        val numberProto = f.getInstance().parse(phone, countries[0])
                        isValid = f.getInstance().isValidNumber(numberProto)
                    } catch (ignored: Exception) {
                    }
                    if (isValid) {
                        val presenter = target.textFriendsPresenter
                        // The typed text serves as both number and title, with empty name and
                        // subtitle; the same text is also passed as the current query.
                        val contact = Contact("", target.binding.textSearch.text.toString(), "", target.binding.textSearch.text.toString())
                        presenter.addSelectedContact(contact, target.binding.textSearch.text.toString())
                        // Posted so CheckAllRunnable runs after this click has been handled.
                        Handler().post(CheckAllRunnable(target))
                    } else {
                        // An invalid number opens the add dialog with the name field hidden and a
                        // phone error already shown.
                        target.showAddContactDialog(true)
                    }
                }

                // true lets a permanent denial open the app's settings page instead of only
                // showing the permission panel.
                1 -> {
                    val target = target as TextFriendsActivity
                    target.loadContacts(true)
                }

                2 -> {
                    val target = target as TextFriendsActivity
                    target.showAddContactDialog(false)
                }

                // Sending needs at least one selected name or number; otherwise the presenter's
                // view shows the select-contact error.
                SEND_HOOKUP_ACTION -> {
                    val target = target as TextFriendsActivity
                    val presenter = target.textFriendsPresenter
                    if (presenter.selectedNames.isEmpty() && presenter.selectedNumbers.isEmpty()) {
                        val view = presenter.view
                        if (view != null) {
                            view.showError(R.string.select_contact_message)
                        }
                    } else {
                        val view = presenter.view
                        if (view != null) {
                            view.setProgressVisible(true)
                            // The sender id comes from the cached profile; without one, no request
                            // is made.
                            val me = presenter.usersRepository.getCachedProfile()
                            if (me != null) {
                                val myId = me.id
                                // Copies of the selection lists are sent, so later selection
                                // changes cannot alter the request. The work runs on the IO
                                // scheduler and SmsSendCallback gets the result on the main
                                // thread.
                                presenter.trialGopuffService.sendHookups(
                                    ReferralCodeParams(ArrayList(presenter.selectedNumbers),
                                        ArrayList(presenter.selectedNames),
                                        view.message, myId))
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(SmsSendCallback(view, view, presenter))
                            }
                        }
                    }
                }

                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        private const val EXTRA_KEY_DEEP_LINK_QUERY = "deep_link_query"
        private const val SEND_HOOKUP_ACTION = 3
        private const val defaultValue = 0

        /** The screen's views, for the list listeners in app.contacts.search. */
        @JvmStatic
        fun getBinding(activity: TextFriendsActivity): FormScreenBinding = activity.binding

    }

    /**
     * Asks for READ_CONTACTS and acts on each emitted result. Granted: hides the permission panel,
     * reads all phone rows sorted by display name, rebuilds the presenter's list and lets the
     * presenter sort it against the current selection and query. Denied with no rationale to show
     * while b is true: opens the app's settings page. Any other result shows the permission panel.
     */
    fun loadContacts(b: Boolean) {
        compositeDisposable.add(rxPermissions.requestEach(Manifest.permission.READ_CONTACTS).subscribe({ permission ->
            if (permission.granted) {
                binding.layoutPermissions.visibility = View.INVISIBLE

                val presenter = textFriendsPresenter
                val searchQuery = binding.textSearch.text.toString()
                var cursor: Cursor? = null
                // The resolver comes from the presenter's view; with no view there is no cursor
                // and allContacts ends up empty.
                val contentResolver = presenter.view?.getViewContext()?.contentResolver
                if (contentResolver != null) {
                    cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, presenter.projection,
                        null, null, "display_name ASC")
                }
                // Cleared before reading, so repeated starts do not duplicate entries.
                presenter.allContacts.clear()
                if (cursor != null) {
                    val contacts = ArrayList<Contact>()
                    while (cursor.moveToNext()) {
                        val name: String = cursor.getString(cursor.getColumnIndex("display_name"))
                        val number: String = cursor.getString(cursor.getColumnIndex("data1"))
                        // data2 is the phone type column; each known code gets a readable prefix,
                        // and any unlisted code, such as 16, falls back to "tel:".
                        val label = when (cursor.getInt(cursor.getColumnIndex("data2"))) {
                            0 -> "custom:"
                            1 -> "home:"
                            2 -> "mobile:"
                            3 -> "work:"
                            4 -> "fax work:"
                            5 -> "fax home:"
                            6 -> "pager:"
                            7 -> "other:"
                            8 -> "callback:"
                            9 -> "car:"
                            10 -> "company:"
                            11 -> "isdn:"
                            12 -> "main:"
                            13 -> "other fax:"
                            14 -> "radio:"
                            15 -> "telex:"
                            17 -> "work mobile:"
                            18 -> "work pager:"
                            19 -> "assistant:"
                            20 -> "mms:"
                            else -> "tel:"
                        }
                        // The subtitle is the label, a space and the number, for example "mobile:
                        // 555 0100".
                        val subtitle = StringBuilder().append(label).append(' ')
                            .append(cursor.getString(cursor.getColumnIndex("data1"))).toString()
                        val title: String = cursor.getString(cursor.getColumnIndex("display_name"))
                        contacts.add(Contact(name, number, subtitle, title))
                    }
                    // Contacts sharing a phone number are listed once
                    presenter.allContacts.addAll(contacts.distinctBy { it.phoneNumber })
                    cursor.close()
                }
                // Passes a copy of the selection, so selections made before a reload survive the
                // new list.
                presenter.sortContacts(ArrayList(presenter.selectedContacts), searchQuery)

                // The search field stays usable only once contacts have been read.
                binding.textSearch.isEnabled = true
            } else if (!permission.shouldShowRequestPermissionRationale && b) {
                // Opens this app's own details page in system settings, where the permission can
                // be granted by hand.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            } else {
                // Shows the panel whose button retries through loadContacts(true).
                binding.layoutPermissions.visibility = View.VISIBLE
            }
        }))
    }

    /**
     * Builds the add-number dialog from the search text. forceValidate hides the name field and
     * starts with a phone error. Validation and adding happen in ConfirmClickListener, so the
     * dialog stays open until a valid number is entered.
     */
    fun showAddContactDialog(forceValidate: Boolean) {
        val textInputLayout: TextInputLayout
        val view = LayoutInflater.from(this).inflate(R.layout.view_new_contact, null)
        // Full width and content height inside the dialog.
        view.layoutParams = ViewGroup.LayoutParams(-1, -2)
        val editTextPhoneNumber = view.findViewById<EditText>(R.id.edit_text_phone_number)!!
        val textInputPhoneNumber = view.findViewById<TextInputLayout>(R.id.text_input_phone_number)!!
        val errorClearingWatcher = ErrorClearingWatcher(textInputPhoneNumber)
        editTextPhoneNumber.addTextChangedListener(errorClearingWatcher)
        // The watcher is attached before this setText, so it also sees the prefilled text.
        editTextPhoneNumber.setText(binding.textSearch.text.toString())
        val editTextName = view.findViewById<EditText>(R.id.edit_text_name)!!
        val textInputName = view.findViewById<View>(R.id.text_input_name)!!
        textInputName.visibility = if (forceValidate) View.GONE else View.VISIBLE
        if (forceValidate) {
            textInputLayout = textInputPhoneNumber
            // Posted, so the error is set only after the current setup pass has run.
            Handler().post { textInputLayout.error = getString(R.string.phone_number_error_message) }
        }
        val builder = GoPuffAlertDialog.Builder(this)
        builder.params.customView = view
        builder.params.message = getString(R.string.new_contact_info_label)
        // No handler is given here; ShowListener installs the real one once the dialog's buttons
        // exist.
        builder.setPositiveButton(R.string.btn_add, null as DialogInterface.OnClickListener?)
        builder.setNegativeButton(R.string.btn_cancel, null as DialogInterface.OnClickListener?)
        val dialog = builder.create()
        // For a forced dialog, checks the first list row after dismissal and copies the checked
        // positions into the presenter's selection.
        dialog.setOnDismissListener {
            if (forceValidate) {
                Handler().post {
                    binding.viewContacts.setItemChecked(0, true)
                    textFriendsPresenter.updateSelection(binding.viewContacts.checkedItemPositions)
                }
            }
        }
        // The confirm logic needs the dialog's positive button, which exists only once the dialog
        // is shown.
        dialog.setOnShowListener(ShowListener(this, dialog, errorClearingWatcher, textInputPhoneNumber, editTextPhoneNumber, editTextName))
        dialog.show()
    }

    /**
     * Holds the dialog's fields, so its nested confirm listener can read them after the dialog is
     * shown.
     */
    class ShowListener(
        private val activity: TextFriendsActivity,
        private val dialog: GoPuffAlertDialog,
        private val watcher: ErrorClearingWatcher,
        private val textInputLayout: TextInputLayout,
        private val phoneNumber: EditText,
        private val name: EditText,
    ) :
        DialogInterface.OnShowListener {

        /**
         * When the dialog has no positive button, nothing is attached.
         */
        override fun onShow(dialogInterface: DialogInterface) {
            val button = dialog.controller.positiveButton
            if (button != null) {
                button.setOnClickListener(ConfirmClickListener(this))
            }
        }

        /**
         * Refuses an invalid number by setting the phone error and returning before dismiss, so
         * the dialog stays open.
         */
        class ConfirmClickListener(private val showListener: ShowListener) : View.OnClickListener {
            override fun onClick(view: View) {
                if (!showListener.watcher.isValid) {
                    val textInputLayout = showListener.textInputLayout
                    textInputLayout.error = showListener.activity.getString(R.string.phone_number_error_message)
                    return
                }
                val binding = showListener.activity.binding
                // Keeps digits, plus signs and dots, then drops the dots; "+1 (555) 123.4567"
                // becomes "+15551234567". Writing it to the search field also re-filters the list
                // through SearchWatcher.
                val text = showListener.phoneNumber.text.toString()
                    .replace("[^\\d+.]".toRegex(), "").replace("\\.".toRegex(), "")
                binding.textSearch.setText(text)
                // With a name, the title is the name and the subtitle the raw number; without one,
                // the title is the number and the subtitle is empty.
                val charSequence =
                    if (showListener.name.text.toString().isEmpty()) showListener.phoneNumber.text.toString() else showListener.name.text.toString()
                val toString = if (showListener.name.text.toString()
                        .isEmpty()
                ) "" else showListener.phoneNumber.text.toString()
                val presenter = showListener.activity.textFriendsPresenter
                // The contact keeps the raw typed number, while the cleaned text is passed as the
                // query.
                val contact = Contact(showListener.name.text.toString(),
                    showListener.phoneNumber.text.toString(),
                    toString,
                    charSequence)
                presenter.addSelectedContact(contact, binding.textSearch.text.toString())
                showListener.dialog.dismiss()
            }
        }
    }

}
