// Generated-style view binding for layout/layout_download_image_action.xml.
package com.main.gopuff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;

/**
 * Binds the views of the image download action layout, which inflate adds straight into a supplied
 * parent, so the binding's root is that parent rather than a view of its own.
 */
public final class LayoutDownloadImageActionBinding implements ViewBinding {
  /**
   * The view passed to bind; when created through inflate this is the parent container, not a view
   * from the layout file.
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
  public final EditTextWithFont imageUrl;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ImageView stateIndicator;

  @NonNull
  public final LinearLayout titleContainer;

  private LayoutDownloadImageActionBinding(@NonNull View rootView, @NonNull Button btnSendAction, @NonNull Button clear, @NonNull LinearLayout contentContainer, @NonNull EditTextWithFont imageUrl, @NonNull RadioGroup radioGroup, @NonNull ImageView stateIndicator, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.btnSendAction = btnSendAction;
    this.clear = clear;
    this.contentContainer = contentContainer;
    this.imageUrl = imageUrl;
    this.radioGroup = radioGroup;
    this.stateIndicator = stateIndicator;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * inflater.inflate with a non-null parent attaches the layout's views to it; the returned view
   * is ignored and bind runs on the parent, so parent must be non-null and getRoot() returns it.
   */
  @NonNull
  public static LayoutDownloadImageActionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.layout_download_image_action, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDownloadImageActionBinding bind(@NonNull View rootView) {
    // Records the id currently sought so the message after a break names the first absent view.
    int id;
    missingId: {
      // Each lookup searches the whole root and returns the first match in tree order;
      // btn_send_action, clear, content_container, state_indicator and title_container also appear
      // in the other action layouts, so a parent hosting two of them would bind whichever comes
      // first.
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
      id = R.id.image_url;
      EditTextWithFont imageUrl = rootView.findViewById(id);
      if (imageUrl == null) {
        break missingId;
      }
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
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

      // No cast is done here, so any View can serve as root.
      return new LayoutDownloadImageActionBinding(rootView, btnSendAction, clear, contentContainer, imageUrl, radioGroup, stateIndicator, titleContainer);
    }
    // For a missing radio_group the message ends in id/radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
