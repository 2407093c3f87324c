// Generated-style view binding for layout/layout_key_value_row.xml.
package com.main.gopuff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;

/**
 * Binds one key-value row: two text fields and a remove button under a LinearLayout root; each
 * inflate produces an independent row.
 */
public final class LayoutKeyValueRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithFont keyEditText;

  @NonNull
  public final ImageButton removeRowButton;

  @NonNull
  public final EditTextWithFont valueEditText;

  public LayoutKeyValueRowBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithFont keyEditText, @NonNull ImageButton removeRowButton, @NonNull EditTextWithFont valueEditText) {
    this.rootView = rootView;
    this.keyEditText = keyEditText;
    this.removeRowButton = removeRowButton;
    this.valueEditText = valueEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a row with no parent, so it has no container layout params until added somewhere.
   */
  @NonNull
  public static LayoutKeyValueRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyValueRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the root keeps the row's own root as the
    // binding's root; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_key_value_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the row's own root, so lookups are confined to that row and many rows with the
    // same ids can share one parent.
    return bind(root);
  }

  @NonNull
  public static LayoutKeyValueRowBinding bind(@NonNull View rootView) {
    // After a break, id holds the first of the three ids whose view was missing.
    int id;
    missingId: {
      id = R.id.key_edit_text;
      EditTextWithFont keyEditText = rootView.findViewById(id);
      if (keyEditText == null) {
        break missingId;
      }
      id = R.id.remove_row_button;
      ImageButton removeRowButton = rootView.findViewById(id);
      if (removeRowButton == null) {
        break missingId;
      }
      id = R.id.value_edit_text;
      EditTextWithFont valueEditText = rootView.findViewById(id);
      if (valueEditText == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the row root is not a LinearLayout.
      return new LayoutKeyValueRowBinding((LinearLayout) rootView, keyEditText, removeRowButton, valueEditText);
    }
    // For a missing remove_row_button the message ends in id/remove_row_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
