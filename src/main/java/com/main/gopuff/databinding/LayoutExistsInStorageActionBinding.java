// Generated-style view binding for layout/layout_exists_in_storage_action.xml.
package com.main.gopuff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;

/**
 * Binds the views of the exists-in-storage action layout; inflate merges the layout into a given
 * parent and the binding treats that parent as its root.
 */
public final class LayoutExistsInStorageActionBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnSendAction;

  @NonNull
  public final Button clear;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final EditTextWithFont keyEditText;

  @NonNull
  public final ImageView stateIndicator;

  @NonNull
  public final LinearLayout titleContainer;

  private LayoutExistsInStorageActionBinding(@NonNull View rootView, @NonNull Button btnSendAction, @NonNull Button clear, @NonNull LinearLayout contentContainer, @NonNull EditTextWithFont keyEditText, @NonNull ImageView stateIndicator, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.btnSendAction = btnSendAction;
    this.clear = clear;
    this.contentContainer = contentContainer;
    this.keyEditText = keyEditText;
    this.stateIndicator = stateIndicator;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout's views to parent and returns parent, which is
   * then bound, so parent cannot be null.
   */
  @NonNull
  public static LayoutExistsInStorageActionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.layout_exists_in_storage_action, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutExistsInStorageActionBinding bind(@NonNull View rootView) {
    // Keeps the last id tried; the labeled break exits with it set to the first view not found.
    int id;
    missingId: {
      // Searches span the entire root, so a view with the same id elsewhere in the parent, earlier
      // in tree order, would be returned instead.
      id = R.id.btn_send_action;
      Button btnSendAction = rootView.findViewById(id);
      if (btnSendAction == null) {
        break missingId;
      }
      id = R.id.clear;
      Button clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }
      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }
      // key_edit_text is also the id used in the key-value row layout, so the same tree-order rule
      // applies if such rows share this parent.
      id = R.id.key_edit_text;
      EditTextWithFont keyEditText = rootView.findViewById(id);
      if (keyEditText == null) {
        break missingId;
      }
      id = R.id.state_indicator;
      ImageView stateIndicator = rootView.findViewById(id);
      if (stateIndicator == null) {
        break missingId;
      }
      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // No type cast on the root, so it is stored as a plain View.
      return new LayoutExistsInStorageActionBinding(rootView, btnSendAction, clear, contentContainer, keyEditText, stateIndicator, titleContainer);
    }
    // The message carries package:type/entry, e.g. one ending in id/key_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
