/*
 * Binds a scrollable card and billing-address form on a linear-layout root. bind looks up
 * twenty-nine children by id and throws on the first one missing. It then passes them to a
 * thirty-parameter constructor in an order that differs from the lookup order, and the constructor
 * stores them under numbered generic fields. Three views must exist but are not stored: the card
 * background image, the extended-address input layout and the secure-note text. A field's number
 * tells nothing about which view it holds; only the final constructor call shows that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;
import com.main.gopuff.presentation.widget.InputField;
import com.main.gopuff.R;

/**
 * ViewBinding for forms containing several input fields and action buttons.
 */
public final class LargeFormBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final ButtonWithFont firstButton;

    public final ButtonWithFont secondButton;

    public final View divider;

    /**
     * inputField1 holds the card number, 2 the city, 3 the cardholder name, 4 the CVV, 5 the
     * expiry, 6 the state, 7 the street and 8 the extended address, following bind's argument
     * order.
     */
    public final EditTextWithFont inputField1;

    public final EditTextWithFont inputField2;

    public final EditTextWithFont inputField3;

    public final EditTextWithFont inputField4;

    public final EditTextWithFont inputField5;

    public final EditTextWithFont inputField6;

    public final EditTextWithFont inputField7;

    public final EditTextWithFont inputField8;

    /**
     * Filled from the optionalField parameter, which bind supplies with the zip code edit text.
     */
    public final EditTextWithFont inputField9;

    /**
     * Holds the card-type image, from the avatarImage parameter; the card-background image goes to
     * infoIcon and is dropped.
     */
    public final ImageView imageView;

    /**
     * formInput1 holds the city layout and formInput5 the card number layout, so formInput1 and
     * inputField1 wrap different entries. Pair fields by the view they hold, not by their number.
     */
    public final InputField formInput1;

    public final InputField formInput2;

    public final InputField formInput3;

    public final InputField formInput4;

    public final InputField formInput5;

    public final InputField formInput6;

    public final InputField formInput7;

    /**
     * Comes from optionalExtraInput, which holds the zip layout. The extended-address layout
     * passed as extraInput is not stored, so no formInput field refers to it.
     */
    public final InputField formInput8;

    /**
     * The inner child with id root_view, not the root passed to bind.
     */
    public final LinearLayout formLayout;

    public final ScrollView scrollView;

    /**
     * labelText1 is the card number text, labelText2 the cardholder name text, and labelText3 the
     * expiry-date-on-card text.
     */
    public final TextViewWithFont labelText1;

    public final TextViewWithFont labelText2;

    public final TextViewWithFont labelText3;

    /**
     * Stores every parameter except infoIcon, extraInput and extraLabel. A direct caller must pass
     * views in the same positions bind uses, or the fields will hold different views than their
     * neighbours expect.
     */
    public LargeFormBinding(LinearLayout rootView,
                            ButtonWithFont firstButton,
                            ButtonWithFont secondButton,
                            View divider,
                            EditTextWithFont inputField1,
                            EditTextWithFont inputField2,
                            EditTextWithFont inputField3,
                            EditTextWithFont inputField4,
                            EditTextWithFont inputField5,
                            EditTextWithFont inputField6,
                            EditTextWithFont inputField7,
                            EditTextWithFont inputField8,
                            EditTextWithFont optionalField,
                            ImageView infoIcon,
                            ImageView avatarImage,
                            InputField formInput1,
                            InputField formInput2,
                            InputField formInput3,
                            InputField formInput4,
                            InputField formInput5,
                            InputField formInput6,
                            InputField formInput7,
                            InputField extraInput,
                            InputField optionalExtraInput,
                            LinearLayout formLayout,
                            ScrollView scrollView,
                            TextViewWithFont labelText1,
                            TextViewWithFont labelText2,
                            TextViewWithFont labelText3,
                            TextViewWithFont extraLabel) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.divider = divider;
        this.inputField1 = inputField1;
        this.inputField2 = inputField2;
        this.inputField3 = inputField3;
        this.inputField4 = inputField4;
        this.inputField5 = inputField5;
        this.inputField6 = inputField6;
        this.inputField7 = inputField7;
        this.inputField8 = inputField8;
        this.inputField9 = optionalField;
        this.imageView = avatarImage;
        this.formInput1 = formInput1;
        this.formInput2 = formInput2;
        this.formInput3 = formInput3;
        this.formInput4 = formInput4;
        this.formInput5 = formInput5;
        this.formInput6 = formInput6;
        this.formInput7 = formInput7;
        this.formInput8 = optionalExtraInput;
        this.formLayout = formLayout;
        this.scrollView = scrollView;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The order of the lookups below only decides which id the exception names when several are
     * missing. For example, a layout lacking both edit_text_city and input_layout_zip reports
     * edit_text_city, the sixth lookup. Which field receives which view is decided solely by the
     * constructor call.
     */
    public static LargeFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_save;
            ButtonWithFont buttonSave = rootView.findViewById(id);
            if (buttonSave == null) {
                break missingId;
            }
            id = R.id.button_scan_card;
            ButtonWithFont buttonScanCard = rootView.findViewById(id);
            if (buttonScanCard == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.edit_text_card_number;
            EditTextWithFont editTextCardNumber = rootView.findViewById(id);
            if (editTextCardNumber == null) {
                break missingId;
            }
            id = R.id.edit_text_cardholder_name;
            EditTextWithFont editTextCardholderName = rootView.findViewById(id);
            if (editTextCardholderName == null) {
                break missingId;
            }
            id = R.id.edit_text_city;
            EditTextWithFont editTextCity = rootView.findViewById(id);
            if (editTextCity == null) {
                break missingId;
            }
            id = R.id.edit_text_cvv_code;
            EditTextWithFont editTextCvvCode = rootView.findViewById(id);
            if (editTextCvvCode == null) {
                break missingId;
            }
            id = R.id.edit_text_expire_date;
            EditTextWithFont editTextExpireDate = rootView.findViewById(id);
            if (editTextExpireDate == null) {
                break missingId;
            }
            id = R.id.edit_text_extended_address;
            EditTextWithFont editTextExtendedAddress = rootView.findViewById(id);
            if (editTextExtendedAddress == null) {
                break missingId;
            }
            id = R.id.edit_text_state;
            EditTextWithFont editTextState = rootView.findViewById(id);
            if (editTextState == null) {
                break missingId;
            }
            id = R.id.edit_text_street_address;
            EditTextWithFont editTextStreetAddress = rootView.findViewById(id);
            if (editTextStreetAddress == null) {
                break missingId;
            }
            id = R.id.edit_text_zip_code;
            EditTextWithFont editTextZipCode = rootView.findViewById(id);
            if (editTextZipCode == null) {
                break missingId;
            }
            id = R.id.image_card_background;
            ImageView imageCardBackground = rootView.findViewById(id);
            if (imageCardBackground == null) {
                break missingId;
            }
            id = R.id.image_card_type;
            ImageView imageCardType = rootView.findViewById(id);
            if (imageCardType == null) {
                break missingId;
            }
            id = R.id.input_layout_cardholder_name;
            InputField inputLayoutCardholderName = rootView.findViewById(id);
            if (inputLayoutCardholderName == null) {
                break missingId;
            }
            id = R.id.input_layout_city;
            InputField inputLayoutCity = rootView.findViewById(id);
            if (inputLayoutCity == null) {
                break missingId;
            }
            id = R.id.input_layout_cvv;
            InputField inputLayoutCvv = rootView.findViewById(id);
            if (inputLayoutCvv == null) {
                break missingId;
            }
            id = R.id.input_layout_expire_date;
            InputField inputLayoutExpireDate = rootView.findViewById(id);
            if (inputLayoutExpireDate == null) {
                break missingId;
            }
            id = R.id.input_layout_extended_address;
            InputField inputLayoutExtendedAddress = rootView.findViewById(id);
            if (inputLayoutExtendedAddress == null) {
                break missingId;
            }
            id = R.id.input_layout_number;
            InputField inputLayoutNumber = rootView.findViewById(id);
            if (inputLayoutNumber == null) {
                break missingId;
            }
            id = R.id.input_layout_state;
            InputField inputLayoutState = rootView.findViewById(id);
            if (inputLayoutState == null) {
                break missingId;
            }
            id = R.id.input_layout_street_address;
            InputField inputLayoutStreetAddress = rootView.findViewById(id);
            if (inputLayoutStreetAddress == null) {
                break missingId;
            }
            id = R.id.input_layout_zip;
            InputField inputLayoutZip = rootView.findViewById(id);
            if (inputLayoutZip == null) {
                break missingId;
            }
            // A LinearLayout child distinct from rootView. Both must exist, and rootView itself
            // must also be a LinearLayout for the cast in the return statement.
            id = R.id.root_view;
            LinearLayout rootViewChild = rootView.findViewById(id);
            if (rootViewChild == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.text_card_number;
            TextViewWithFont textCardNumber = rootView.findViewById(id);
            if (textCardNumber == null) {
                break missingId;
            }
            id = R.id.text_cardholder_name;
            TextViewWithFont textCardholderName = rootView.findViewById(id);
            if (textCardholderName == null) {
                break missingId;
            }
            id = R.id.text_expiry_date_on_card;
            TextViewWithFont textExpiryDateOnCard = rootView.findViewById(id);
            if (textExpiryDateOnCard == null) {
                break missingId;
            }
            id = R.id.text_secure_note;
            TextViewWithFont textSecureNote = rootView.findViewById(id);
            if (textSecureNote == null) {
                break missingId;
            }
            // The fields in the order CardFormViews reads them: inputs card number, city, name, CVV,
            // expiry, state, street, extended address, zip; layouts city, name, CVV, expiry, number,
            // street, state, extended address, zip.
            return new LargeFormBinding((LinearLayout) rootView, buttonSave, buttonScanCard, divider, editTextCardNumber, editTextCity, editTextCardholderName, editTextCvvCode, editTextExpireDate, editTextState, editTextStreetAddress, editTextExtendedAddress, editTextZipCode, imageCardBackground, imageCardType, inputLayoutCity, inputLayoutCardholderName, inputLayoutCvv, inputLayoutExpireDate, inputLayoutNumber, inputLayoutStreetAddress, inputLayoutState, inputLayoutExtendedAddress, inputLayoutZip, rootViewChild, scrollView, textCardNumber, textCardholderName, textExpiryDateOnCard, textSecureNote);
        }
        // Every break follows an assignment to id, so the name built by getResourceName is always
        // that of the lookup that failed.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
