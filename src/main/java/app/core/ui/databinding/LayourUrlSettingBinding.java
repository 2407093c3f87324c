// Generated-style view binding for layout/layour_url_setting.xml.
package app.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;

/**
 * Binds seven views for editing an eldenix URL: apply and reset buttons, an EditText and four
 * TextViews, all found under one root.
 */
public final class LayourUrlSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnApplyEldenixUrl;

  @NonNull
  public final Button btnResetEldenixUrl;

  @NonNull
  public final TextView eldenixUrl;

  @NonNull
  public final TextView eldenixUrlErrorMessage;

  @NonNull
  public final EditText eldenixUrlEt;

  @NonNull
  public final TextView tvCurrentEldenixUrl;

  @NonNull
  public final TextView tvEnvironment;

  public LayourUrlSettingBinding(@NonNull View rootView, @NonNull Button btnApplyEldenixUrl, @NonNull Button btnResetEldenixUrl, @NonNull TextView eldenixUrl, @NonNull TextView eldenixUrlErrorMessage, @NonNull EditText eldenixUrlEt, @NonNull TextView tvCurrentEldenixUrl, @NonNull TextView tvEnvironment) {
    this.rootView = rootView;
    this.btnApplyEldenixUrl = btnApplyEldenixUrl;
    this.btnResetEldenixUrl = btnResetEldenixUrl;
    this.eldenixUrl = eldenixUrl;
    this.eldenixUrlErrorMessage = eldenixUrlErrorMessage;
    this.eldenixUrlEt = eldenixUrlEt;
    this.tvCurrentEldenixUrl = tvCurrentEldenixUrl;
    this.tvEnvironment = tvEnvironment;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind searched, which after inflate is the parent passed in, not a view
    // created from the layout.
    return rootView;
  }

  @NonNull
  public static LayourUrlSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Uses the attach-to-parent form of inflate and ignores its return value, since bind(parent)
    // reaches the same views.
    inflater.inflate(R.layout.layour_url_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static LayourUrlSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the order of the fields. A layout with all seven views returns at the
      // constructor call; otherwise the first missing view in this order stops the search.
      id = R.id.btn_apply_eldenix_url;
      Button btnApplyEldenixUrl = rootView.findViewById(id);
      if (btnApplyEldenixUrl == null) {
        break missingId;
      }
      id = R.id.btn_reset_eldenix_url;
      Button btnResetEldenixUrl = rootView.findViewById(id);
      if (btnResetEldenixUrl == null) {
        break missingId;
      }
      id = R.id.eldenix_url;
      TextView eldenixUrl = rootView.findViewById(id);
      if (eldenixUrl == null) {
        break missingId;
      }
      id = R.id.eldenix_url_error_message;
      TextView eldenixUrlErrorMessage = rootView.findViewById(id);
      if (eldenixUrlErrorMessage == null) {
        break missingId;
      }
      id = R.id.eldenix_url_et;
      // eldenix_url_et must be an EditText or a subclass; a plain TextView with this ID fails the
      // assignment with ClassCastException.
      EditText eldenixUrlEt = rootView.findViewById(id);
      if (eldenixUrlEt == null) {
        break missingId;
      }
      id = R.id.tv_current_eldenix_url;
      TextView tvCurrentEldenixUrl = rootView.findViewById(id);
      if (tvCurrentEldenixUrl == null) {
        break missingId;
      }
      id = R.id.tv_environment;
      TextView tvEnvironment = rootView.findViewById(id);
      if (tvEnvironment == null) {
        break missingId;
      }

      return new LayourUrlSettingBinding(rootView, btnApplyEldenixUrl, btnResetEldenixUrl, eldenixUrl, eldenixUrlErrorMessage, eldenixUrlEt, tvCurrentEldenixUrl, tvEnvironment);
    }
    // Example: if only tv_environment is missing, six lookups succeed, id ends as
    // R.id.tv_environment, and that name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
