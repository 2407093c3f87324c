/*
 * Binds a scrollable card form on a linear-layout root. bind looks up nineteen children by id in a
 * fixed order, throws on the first missing one, and passes them to the constructor positionally.
 * The constructor keeps most of them under generic names and drops three: the card background
 * image, the card title text and the secure note text. Because the mapping is by position,
 * changing the argument order in bind moves views to different fields without any error.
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
 * ViewBinding for form with four input fields.
 */
public final class InputFormBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final ButtonWithFont firstButton;

    public final ButtonWithFont secondButton;

    public final View divider;

    /**
     * Holds the card number edit text. secondField holds the CVV, thirdField the expiry date and
     * fourthField the zip code, following bind's argument order.
     */
    public final EditTextWithFont firstField;

    public final EditTextWithFont secondField;

    public final EditTextWithFont thirdField;

    public final EditTextWithFont fourthField;

    /**
     * Holds the card-type image; bind checks that the card-background image exists but does not
     * store it.
     */
    public final ImageView logoImage;

    /**
     * firstInput wraps the CVV, secondInput the expiry date, thirdInput the number and fourthInput
     * the zip. This order differs from the edit texts, so firstField and firstInput do not belong
     * to the same entry.
     */
    public final InputField firstInput;

    public final InputField secondInput;

    public final InputField thirdInput;

    public final InputField fourthInput;

    /**
     * The child with id root_view, which is distinct from the rootView field, the view passed to
     * bind.
     */
    public final LinearLayout formLayout;

    public final ScrollView scrollView;

    /**
     * Holds the card-number text; subtitleText holds the expiry-date-on-card text.
     */
    public final TextViewWithFont titleText;

    public final TextViewWithFont subtitleText;

    /**
     * Takes twenty parameters; optionalImage, optionalSubtitle and extraLabel are accepted and not
     * stored.
     */
    public InputFormBinding(LinearLayout rootView,
                            ButtonWithFont firstButton,
                            ButtonWithFont secondButton,
                            View divider,
                            EditTextWithFont firstField,
                            EditTextWithFont secondField,
                            EditTextWithFont thirdField,
                            EditTextWithFont fourthField,
                            ImageView optionalImage,
                            ImageView logoImage,
                            InputField firstInput,
                            InputField secondInput,
                            InputField thirdInput,
                            InputField fourthInput,
                            LinearLayout contentLayout,
                            ScrollView scrollView,
                            TextViewWithFont primaryTitle,
                            TextViewWithFont optionalSubtitle,
                            TextViewWithFont supportText,
                            TextViewWithFont extraLabel) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.divider = divider;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.logoImage = logoImage;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.formLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = primaryTitle;
        this.subtitleText = supportText;
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup sets id before searching, so a null leaves exactly that view's id for the
     * message. For example, a layout lacking input_layout_number passes eleven lookups and fails
     * on the twelfth. The root must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static InputFormBinding bind(View rootView) {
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
            id = R.id.input_layout_number;
            InputField inputLayoutNumber = rootView.findViewById(id);
            if (inputLayoutNumber == null) {
                break missingId;
            }
            id = R.id.input_layout_zip;
            InputField inputLayoutZip = rootView.findViewById(id);
            if (inputLayoutZip == null) {
                break missingId;
            }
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
            id = R.id.text_card_title;
            TextViewWithFont textCardTitle = rootView.findViewById(id);
            if (textCardTitle == null) {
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
            // rootViewChild goes to formLayout, while the view given to bind becomes the root.
            return new InputFormBinding((LinearLayout) rootView, buttonSave, buttonScanCard, divider, editTextCardNumber, editTextCvvCode, editTextExpireDate, editTextZipCode, imageCardBackground, imageCardType, inputLayoutCvv, inputLayoutExpireDate, inputLayoutNumber, inputLayoutZip, rootViewChild, scrollView, textCardNumber, textCardTitle, textExpiryDateOnCard, textSecureNote);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
