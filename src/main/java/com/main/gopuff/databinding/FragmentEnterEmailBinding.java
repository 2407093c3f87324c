// Generated-style view binding for layout/fragment_enter_email.xml.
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
 * Wraps fragment_enter_email: a LinearLayout root with a sign-up button, the email input and its
 * TextInputLayout, and a text label.
 */
public final class FragmentEnterEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithFont buttonSignUp;

  @NonNull
  public final EditTextWithFont editTextEmail;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextViewWithFont textLabel;

  public FragmentEnterEmailBinding(@NonNull LinearLayout rootView, @NonNull ButtonWithFont buttonSignUp, @NonNull EditTextWithFont editTextEmail, @NonNull TextInputLayout textInputEmail, @NonNull TextViewWithFont textLabel) {
    this.rootView = rootView;
    this.buttonSignUp = buttonSignUp;
    this.editTextEmail = editTextEmail;
    this.textInputEmail = textInputEmail;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enter_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout's own root here, because inflate was told not to attach and so returned
    // that root rather than the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEnterEmailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order sign-up button, edit text, input layout, label. The first one that
    // comes back null ends the search, and the later views are not looked up.
    missingId: {
      id = R.id.button_sign_up;
      ButtonWithFont buttonSignUp = rootView.findViewById(id);
      if (buttonSignUp == null) {
        break missingId;
      }
      id = R.id.edit_text_email;
      EditTextWithFont editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }
      id = R.id.text_input_email;
      TextInputLayout textInputEmail = rootView.findViewById(id);
      if (textInputEmail == null) {
        break missingId;
      }
      // findViewById searches only this root's subtree, so other layouts elsewhere on screen that
      // use the same text_label id don't interfere.
      id = R.id.text_label;
      TextViewWithFont textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded. The root must also be a LinearLayout,
      // or the cast throws ClassCastException.
      return new FragmentEnterEmailBinding((LinearLayout) rootView, buttonSignUp, editTextEmail, textInputEmail, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
