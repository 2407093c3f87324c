// Generated-style view binding for layout/fragment_confirm_phone_number.xml.
package com.main.gopuff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/**
 * Wraps fragment_confirm_phone_number. Its LinearLayout root carries the confirm and resend
 * buttons, the code input field inside its TextInputLayout, and a text label.
 */
public final class FragmentConfirmPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithFont buttonConfirm;

  @NonNull
  public final ButtonWithFont buttonResendCode;

  @NonNull
  public final EditTextWithFont editTextConfirmationCode;

  @NonNull
  public final TextInputLayout textInputConfirmPhoneNumber;

  @NonNull
  public final TextViewWithFont textLabel;

  public FragmentConfirmPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull ButtonWithFont buttonConfirm, @NonNull ButtonWithFont buttonResendCode, @NonNull EditTextWithFont editTextConfirmationCode, @NonNull TextInputLayout textInputConfirmPhoneNumber, @NonNull TextViewWithFont textLabel) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonResendCode = buttonResendCode;
    this.editTextConfirmationCode = editTextConfirmationCode;
    this.textInputConfirmPhoneNumber = textInputConfirmPhoneNumber;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards still adds the root as the
    // parent's last child. It also means bind always receives the layout's own root, because
    // inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_confirm_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for failures. Every missing view breaks out with id
    // still holding the id just searched for, and only a full set of five views reaches the
    // return.
    missingId: {
      id = R.id.button_confirm;
      ButtonWithFont buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }
      id = R.id.button_resend_code;
      ButtonWithFont buttonResendCode = rootView.findViewById(id);
      if (buttonResendCode == null) {
        break missingId;
      }
      id = R.id.edit_text_confirmation_code;
      EditTextWithFont editTextConfirmationCode = rootView.findViewById(id);
      if (editTextConfirmationCode == null) {
        break missingId;
      }
      // findViewById searches the whole tree under the root, so the input layout and the edit text
      // inside it are each found regardless of how they are nested.
      id = R.id.text_input_confirm_phone_number;
      TextInputLayout textInputConfirmPhoneNumber = rootView.findViewById(id);
      if (textInputConfirmPhoneNumber == null) {
        break missingId;
      }
      id = R.id.text_label;
      TextViewWithFont textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      return new FragmentConfirmPhoneNumberBinding((LinearLayout) rootView, buttonConfirm, buttonResendCode, editTextConfirmationCode, textInputConfirmPhoneNumber, textLabel);
    }
    // For example, a layout lacking text_label gets through the first four lookups and fails here,
    // with the message naming text_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
