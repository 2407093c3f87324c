// Generated-style view binding for layout/activity_micart_url_settings.xml.
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.IncludedBarBinding;
import com.main.gopuff.R;

/**
 * Binds the toolbar include, the apply and reset buttons and the container of
 * activity_micart_url_settings, all looked up from one root and kept for the binding's lifetime.
 */
public final class ActivityMicartUrlSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedBarBinding appToolbar;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnResetDefaults;

  @NonNull
  public final LinearLayout container;

  public ActivityMicartUrlSettingsBinding(@NonNull LinearLayout rootView, @NonNull IncludedBarBinding appToolbar, @NonNull Button btnApply, @NonNull Button btnResetDefaults, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnApply = btnApply;
    this.btnResetDefaults = btnResetDefaults;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicartUrlSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, which leaves the
    // returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicartUrlSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView rather than passed to inflate, so root is
    // always the inflated layout itself and bind receives it either way.
    View root = inflater.inflate(R.layout.activity_micart_url_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicartUrlSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order (toolbar, btn_apply, btn_reset_defaults, container) and stop
      // at the first absent view, so only the earliest missing ID is reported even if several are
      // absent.
      id = R.id.app_toolbar;
      View appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }
      // The toolbar's inner binding is created before the remaining lookups, so any exception it
      // throws comes before the check on btn_apply.
      IncludedBarBinding binding_appToolbar = IncludedBarBinding.bind(appToolbar);
      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }
      id = R.id.btn_reset_defaults;
      Button btnResetDefaults = rootView.findViewById(id);
      if (btnResetDefaults == null) {
        break missingId;
      }
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when bind is given a root of
      // another type.
      return new ActivityMicartUrlSettingsBinding((LinearLayout) rootView, binding_appToolbar, btnApply, btnResetDefaults, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
