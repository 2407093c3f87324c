/*
 * Maps the full card form binding, including the address fields, onto CardFormViewHolder. Card
 * number, CVV, expiry and zip widgets pass Kotlin's non-null check, as do the root, scroll view,
 * buttons, card type image and number and expiry labels; that check throws NullPointerException if
 * the binding holds null. The name, city, state and street address widgets are returned unchecked.
 */
package app.payment.addcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import app.ui.binding.LargeFormBinding;
import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;
import com.main.gopuff.presentation.widget.InputField;
import kotlin.jvm.internal.Intrinsics;

public final class CardFormViews implements CardFormViewHolder {

  /**
   * Every getter reads its widget from here at call time; nothing is cached.
   */
  public final LargeFormBinding binding;

  public CardFormViews(LargeFormBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }

  @Override
  public Button getSaveButton() {
    // The save button is the binding's first button; the scan button is the second.
    ButtonWithFont buttonWithFont = binding.firstButton;
    Intrinsics.checkNotNullExpressionValue(buttonWithFont, "binding.buttonSave");
    return buttonWithFont;
  }

  @Override
  public InputField getCardholderNameField() {
    // Layout fields map as 1 city, 2 card name, 3 CVV, 4 expiry, 5 number, 6 address, 7 state, 8
    // zip. Keep this mapping in step with the layout.
    return binding.formInput2;
  }

  @Override
  public View getRootView() {
    // The root is formLayout; KeyboardLayoutListener measures its height to detect keyboard
    // changes.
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
    // The card number layout is formInput5 here, while the compact form uses thirdInput behind the
    // same getter.
    InputField inputField = binding.formInput5;
    Intrinsics.checkNotNullExpressionValue(inputField, "binding.inputLayoutNumber");
    return inputField;
  }

  @Override
  public EditText getCityInput() {
    // Input fields map as 1 card number, 2 city, 3 card name, 4 CVV code, 5 expiry, 6 state, 7
    // address, 8 address line, 9 zip.
    return binding.inputField2;
  }

  @Override
  public EditText getCardholderNameInput() {
    // Input field 3 holds the card name and is returned without the non-null check the card number
    // input gets.
    return binding.inputField3;
  }

  @Override
  public Button getScanButton() {
    ButtonWithFont buttonWithFont = binding.secondButton;
    Intrinsics.checkNotNullExpressionValue(buttonWithFont, "binding.buttonScanCard");
    return buttonWithFont;
  }

  @Override
  public InputField getExpireDateField() {
    // The expiry layout is formInput4 and its text field is inputField5, following the two
    // numbering schemes above.
    InputField inputField = binding.formInput4;
    Intrinsics.checkNotNullExpressionValue(inputField, "binding.inputLayoutExpireDate");
    return inputField;
  }

  @Override
  public EditText getExpireDateInput() {
    EditTextWithFont editTextWithFont = binding.inputField5;
    Intrinsics.checkNotNullExpressionValue(editTextWithFont, "binding.editTextExpireDate");
    return editTextWithFont;
  }

  @Override
  public InputField getCvvField() {
    // The CVV layout is formInput3; the CVV text field is inputField4.
    InputField inputField = binding.formInput3;
    Intrinsics.checkNotNullExpressionValue(inputField, "binding.inputLayoutCvv");
    return inputField;
  }

  @Override
  public EditText getStateInput() {
    // Returned without a non-null check, like the other address inputs.
    return binding.inputField6;
  }

  @Override
  public TextView getCardNumberLabel() {
    // Labels are numbered 1 card number, 2 card name, 3 expiry.
    TextViewWithFont textViewWithFont = binding.labelText1;
    Intrinsics.checkNotNullExpressionValue(textViewWithFont, "binding.textCardNumber");
    return textViewWithFont;
  }

  @Override
  public TextView getExpiryDateLabel() {
    TextViewWithFont textViewWithFont = binding.labelText3;
    Intrinsics.checkNotNullExpressionValue(textViewWithFont, "binding.textExpiryDateOnCard");
    return textViewWithFont;
  }

  @Override
  public TextView getCardNameLabel() {
    // Unchecked here; CardNumberTextWatcher checks it and writes to it on each text change.
    return binding.labelText2;
  }

  @Override
  public InputField getZipField() {
    // The zip layout is formInput8 and its text field is inputField9.
    InputField inputField = binding.formInput8;
    Intrinsics.checkNotNullExpressionValue(inputField, "binding.inputLayoutZip");
    return inputField;
  }

  @Override
  public InputField getCityField() {
    return binding.formInput1;
  }

  @Override
  public InputField getStateField() {
    return binding.formInput7;
  }

  @Override
  public InputField getStreetAddressField() {
    // The street address has one layout, formInput6, over two text fields, inputField7 and
    // inputField8.
    return binding.formInput6;
  }

  @Override
  public EditText getStreetAddressInput() {
    return binding.inputField7;
  }

  @Override
  public EditText getExtendedAddressInput() {
    return binding.inputField8;
  }

  @Override
  public EditText getZipInput() {
    EditTextWithFont editTextWithFont = binding.inputField9;
    Intrinsics.checkNotNullExpressionValue(editTextWithFont, "binding.editTextZipCode");
    return editTextWithFont;
  }

  @Override
  public ImageView getCardTypeImage() {
    ImageView imageView = binding.imageView;
    Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageCardType");
    return imageView;
  }

  @Override
  public EditText getCardNumberInput() {
    EditTextWithFont editTextWithFont = binding.inputField1;
    Intrinsics.checkNotNullExpressionValue(editTextWithFont, "binding.editTextCardNumber");
    return editTextWithFont;
  }

  @Override
  public EditText getCvvCodeInput() {
    // CVV text comes from inputField4, paired with the formInput3 layout.
    EditTextWithFont editTextWithFont = binding.inputField4;
    Intrinsics.checkNotNullExpressionValue(editTextWithFont, "binding.editTextCvvCode");
    return editTextWithFont;
  }
}
