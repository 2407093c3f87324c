// Generated-style view binding for layout/layout_post_user_property_analytics_event_action.xml.
package com.main.gopuff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;

/**
 * Binds the user-property analytics action views: a TextView for the property, an EditTextWithFont
 * for its value, plus the buttons, indicator and containers common to the action layouts.
 */
public final class LayoutPostUserPropertyAnalyticsEventActionBinding implements ViewBinding {
  /**
   * Holds the parent container when created through inflate, since the layout is merged into it.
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
  public final ImageView stateIndicator;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Typed TextView, unlike the value field, which is an EditTextWithFont.
   */
  @NonNull
  public final TextView userProperty;

  @NonNull
  public final EditTextWithFont userPropertyValue;

  public LayoutPostUserPropertyAnalyticsEventActionBinding(@NonNull View rootView, @NonNull Button btnSendAction, @NonNull Button clear, @NonNull LinearLayout contentContainer, @NonNull ImageView stateIndicator, @NonNull LinearLayout titleContainer, @NonNull TextView userProperty, @NonNull EditTextWithFont userPropertyValue) {
    this.rootView = rootView;
    this.btnSendAction = btnSendAction;
    this.clear = clear;
    this.contentContainer = contentContainer;
    this.stateIndicator = stateIndicator;
    this.titleContainer = titleContainer;
    this.userProperty = userProperty;
    this.userPropertyValue = userPropertyValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is attached to parent by inflater.inflate and the parent is then bound, so
   * getRoot() returns the caller's container and parent must be non-null.
   */
  @NonNull
  public static LayoutPostUserPropertyAnalyticsEventActionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.layout_post_user_property_analytics_event_action, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPostUserPropertyAnalyticsEventActionBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so a break leaves it naming the first view not found.
    int id;
    missingId: {
      // Lookups span the whole root and return the first match in tree order; the shared ids would
      // resolve to another action layout's views if one came earlier in the same parent.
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
      // The two user_property lookups run last, so they are reported only when every shared view
      // was found.
      id = R.id.user_property;
      TextView userProperty = rootView.findViewById(id);
      if (userProperty == null) {
        break missingId;
      }
      id = R.id.user_property_value;
      EditTextWithFont userPropertyValue = rootView.findViewById(id);
      if (userPropertyValue == null) {
        break missingId;
      }

      // Arguments follow the lookup order; no cast on the root is required.
      return new LayoutPostUserPropertyAnalyticsEventActionBinding(rootView, btnSendAction, clear, contentContainer, stateIndicator, titleContainer, userProperty, userPropertyValue);
    }
    // A missing user_property_value gives a message ending in id/user_property_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
