/*
 * Maps the short card form binding, which has only card number, CVV, expiry and zip, onto
 * CardFormViewHolder. Widgets it has pass Kotlin's non-null check, which throws
 * NullPointerException if the binding holds null. The name, city, state, street address and card
 * name label getters return null, so shared code must check each nullable widget.
 */
package app.payment.addcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import app.ui.binding.InputFormBinding;
import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;
import com.main.gopuff.presentation.widget.InputField;
import kotlin.jvm.internal.Intrinsics;

public final class CompactCardFormViews implements CardFormViewHolder {

  /**
   * Every getter reads its widget from here at call time; nothing is cached.
   */
  public final InputFormBinding binding;

  public CompactCardFormViews(InputFormBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }

  @Override
  public Button getSaveButton() {
    // Buttons: the first is save and the second is scan, as in the full form.
    ButtonWithFont buttonWithFont = binding.firstButton;
    Intrinsics.checkNotNullExpressionValue(buttonWithFont, "binding.buttonSave");
    return buttonWithFont;
  }

  @Override
  public InputField getCardholderNameField() {
    // null because this form has no card name layout.
    return null;
  }

  @Override
  public View getRootView() {
    // Root height drives keyboard detection in KeyboardLayoutListener, as with the full form.
    LinearLayout linearLayout = binding.formLayout;
    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.rootView");
    return linearLayout;
  }

  @Override
  public ScrollView getScrollView() {
    ScrollView scrollView = binding.scrollView;
    Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scrollView");
    return scrollView;
  }

  @Override
  public InputField getCardNumberField() {
    // Layouts map as first CVV, second expiry, third card number, fourth zip.
    InputField inputField = binding.thirdInput;
    Intrinsics.checkNotNullExpressionValue(inputField, "binding.inputLayoutNumber");
    return inputField;
  }

  @Override
  public EditText getCityInput() {
    // null because this form has no city.
    return null;
  }

  @Override
  public EditText getCardholderNameInput() {
    // There is no card name text field here, so callers get null.
    return null;
  }

  @Override
  public Button getScanButton() {
    ButtonWithFont buttonWithFont = binding.secondButton;
    Intrinsics.checkNotNullExpressionValue(buttonWithFont, "binding.buttonScanCard");
    return buttonWithFont;
  }

  @Override
  public InputField getExpireDateField() {
    InputField inputField = binding.secondInput;
    Intrinsics.checkNotNullExpressionValue(inputField, "binding.inputLayoutExpireDate");
    return inputField;
  }

  @Override
  public EditText getExpireDateInput() {
    // Text fields map as first card number, second CVV, third expiry, fourth zip, an order that
    // differs from the layouts.
    EditTextWithFont editTextWithFont = binding.thirdField;
    Intrinsics.checkNotNullExpressionValue(editTextWithFont, "binding.editTextExpireDate");
    return editTextWithFont;
  }

  @Override
  public InputField getCvvField() {
    InputField inputField = binding.firstInput;
    Intrinsics.checkNotNullExpressionValue(inputField, "binding.inputLayoutCvv");
    return inputField;
  }

  @Override
  public EditText getStateInput() {
    // null because this form has no state. CVV text is read through getCvvCodeInput.
    return null;
  }

  @Override
  public TextView getCardNumberLabel() {
    // The card number label is titleText and the expiry label is subtitleText; there is no card
    // name label.
    TextViewWithFont textViewWithFont = binding.titleText;
    Intrinsics.checkNotNullExpressionValue(textViewWithFont, "binding.textCardNumber");
    return textViewWithFont;
  }

  @Override
  public TextView getExpiryDateLabel() {
    TextViewWithFont textViewWithFont = binding.subtitleText;
    Intrinsics.checkNotNullExpressionValue(textViewWithFont, "binding.textExpiryDateOnCard");
    return textViewWithFont;
  }

  @Override
  public TextView getCardNameLabel() {
    // Null, so CardNumberTextWatcher's checkNotNull throws if that watcher is used with this form.
    return null;
  }

  @Override
  public InputField getZipField() {
    // The zip layout fourthInput pairs with the text field fourthField.
    InputField inputField = binding.fourthInput;
    Intrinsics.checkNotNullExpressionValue(inputField, "binding.inputLayoutZip");
    return inputField;
  }

  @Override
  public InputField getCityField() {
    return null;
  }

  @Override
  public InputField getStateField() {
    return null;
  }

  @Override
  public InputField getStreetAddressField() {
    // There are no address widgets at all: street, extended line, city and state all return null.
    return null;
  }

  @Override
  public EditText getStreetAddressInput() {
    return null;
  }

  @Override
  public EditText getExtendedAddressInput() {
    return null;
  }

  @Override
  public EditText getZipInput() {
    EditTextWithFont editTextWithFont = binding.fourthField;
    Intrinsics.checkNotNullExpressionValue(editTextWithFont, "binding.editTextZipCode");
    return editTextWithFont;
  }

  @Override
  public ImageView getCardTypeImage() {
    // The card type image is logoImage here and imageView in the full form.
    ImageView imageView = binding.logoImage;
    Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageCardType");
    return imageView;
  }

  @Override
  public EditText getCardNumberInput() {
    EditTextWithFont editTextWithFont = binding.firstField;
    Intrinsics.checkNotNullExpressionValue(editTextWithFont, "binding.editTextCardNumber");
    return editTextWithFont;
  }

  @Override
  public EditText getCvvCodeInput() {
    // CVV text comes from secondField, paired with firstInput as its layout.
    EditTextWithFont editTextWithFont = binding.secondField;
    Intrinsics.checkNotNullExpressionValue(editTextWithFont, "binding.editTextCvvCode");
    return editTextWithFont;
  }
}
