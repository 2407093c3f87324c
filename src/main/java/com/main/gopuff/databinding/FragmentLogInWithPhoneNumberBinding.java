// Generated-style view binding for layout/fragment_log_in_with_phone_number.xml.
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

/**
 * Binds fragment_log_in_with_phone_number: a LinearLayout root with a next button and a phone
 * number field inside its TextInputLayout.
 */
public final class FragmentLogInWithPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithFont buttonNext;

  @NonNull
  public final EditTextWithFont editTextPhoneNumber;

  @NonNull
  public final TextInputLayout textInputPhoneNumber;

  /**
   * The constructor is public, so code can build a binding from views it already has; unlike bind,
   * nothing here checks them.
   */
  public FragmentLogInWithPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull ButtonWithFont buttonNext, @NonNull EditTextWithFont editTextPhoneNumber, @NonNull TextInputLayout textInputPhoneNumber) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.textInputPhoneNumber = textInputPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogInWithPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The returned root is detached, and any layout_
    // attributes on its root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogInWithPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_log_in_with_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogInWithPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // There are three lookups: button_next, edit_text_phone_number, then text_input_phone_number.
    // id is reassigned before each one, so a missing edit text leaves id at edit_text_phone_number
    // when the block is left.
    missingId: {
      id = R.id.button_next;
      ButtonWithFont buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }
      id = R.id.edit_text_phone_number;
      EditTextWithFont editTextPhoneNumber = rootView.findViewById(id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }
      id = R.id.text_input_phone_number;
      TextInputLayout textInputPhoneNumber = rootView.findViewById(id);
      if (textInputPhoneNumber == null) {
        break missingId;
      }

      // The root, cast to LinearLayout, and the three found views are passed in declaration order.
      // A root of any other type throws ClassCastException.
      return new FragmentLogInWithPhoneNumberBinding((LinearLayout) rootView, buttonNext, editTextPhoneNumber, textInputPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException whose message ends with the resource name,
    // for example one ending in id/button_next if the button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
