// Generated-style view binding for layout/layout_config_checkbox.xml.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;

/**
 * Binds one configuration row: a name text and a current-value text, a title area with a state
 * image, and a radio group with two option buttons and a default button. All eight views are
 * required under a LinearLayout root.
 */
public final class ConfigCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The checked state can be read here as an id, which is -1 when nothing is checked, and compared
   * against the ids of the three buttons below.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbOption1;

  @NonNull
  public final RadioButton rbOption2;

  @NonNull
  public final RadioButton rbTypeDefault;

  @NonNull
  public final ImageView stateIndicator;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvConfigName;

  @NonNull
  public final TextView tvCurrentConfigValue;

  /**
   * All eight views are stored as given; the non-null guarantee comes only from bind.
   */
  public ConfigCheckboxBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbOption1, @NonNull RadioButton rbOption2, @NonNull RadioButton rbTypeDefault, @NonNull ImageView stateIndicator, @NonNull LinearLayout titleContainer, @NonNull TextView tvConfigName, @NonNull TextView tvCurrentConfigValue) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbOption1 = rbOption1;
    this.rbOption2 = rbOption2;
    this.rbTypeDefault = rbTypeDefault;
    this.stateIndicator = stateIndicator;
    this.titleContainer = titleContainer;
    this.tvConfigName = tvConfigName;
    this.tvCurrentConfigValue = tvCurrentConfigValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent gives only layout params; attaching, when asked for, happens
    // once through addView.
    View root = inflater.inflate(R.layout.layout_config_checkbox, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in a fixed order; the first missing one breaks out with id left on its value,
    // so when several are absent only the earliest in this order is reported.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.rb_option_1;
      RadioButton rbOption1 = rootView.findViewById(id);
      if (rbOption1 == null) {
        break missingId;
      }
      id = R.id.rb_option_2;
      RadioButton rbOption2 = rootView.findViewById(id);
      if (rbOption2 == null) {
        break missingId;
      }
      id = R.id.rb_type_default;
      RadioButton rbTypeDefault = rootView.findViewById(id);
      if (rbTypeDefault == null) {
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
      id = R.id.tv_config_name;
      TextView tvConfigName = rootView.findViewById(id);
      if (tvConfigName == null) {
        break missingId;
      }
      id = R.id.tv_current_config_value;
      TextView tvCurrentConfigValue = rootView.findViewById(id);
      if (tvCurrentConfigValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root must itself be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ConfigCheckboxBinding((LinearLayout) rootView, radioGroup, rbOption1, rbOption2, rbTypeDefault, stateIndicator, titleContainer, tvConfigName, tvCurrentConfigValue);
    }
    // Converts the failed id to its resource name for the message; an id with no resource name
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
