// Generated-style view binding for layout/activity_developer_settings.xml.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;

/**
 * Binds the developer settings screen: a debug switch, a toolbar sub-binding, six buttons and a
 * version text under a LinearLayout root. Every field is required, so bind either returns a fully
 * filled binding or throws.
 */
public final class ActivityDeveloperSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat alwaysShowDebugSwitch;

  /**
   * The toolbar here is bound through LayoutAppToolbarBinding, not IncludedBarBinding as on the
   * other settings screens, so changes to IncludedBarBinding do not reach it.
   */
  @NonNull
  public final LayoutAppToolbarBinding appToolbar;

  @NonNull
  public final Button buttonConfigurationSettings;

  @NonNull
  public final Button buttonEldenixUrlSettings;

  @NonNull
  public final Button buttonImageDownloadSettings;

  @NonNull
  public final Button buttonLoggerSettings;

  @NonNull
  public final Button buttonLottieExample;

  @NonNull
  public final Button buttonTestLocations;

  @NonNull
  public final TextView versionInfo;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null.
   */
  public ActivityDeveloperSettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat alwaysShowDebugSwitch, @NonNull LayoutAppToolbarBinding appToolbar, @NonNull Button buttonConfigurationSettings, @NonNull Button buttonEldenixUrlSettings, @NonNull Button buttonImageDownloadSettings, @NonNull Button buttonLoggerSettings, @NonNull Button buttonLottieExample, @NonNull Button buttonTestLocations, @NonNull TextView versionInfo) {
    this.rootView = rootView;
    this.alwaysShowDebugSwitch = alwaysShowDebugSwitch;
    this.appToolbar = appToolbar;
    this.buttonConfigurationSettings = buttonConfigurationSettings;
    this.buttonEldenixUrlSettings = buttonEldenixUrlSettings;
    this.buttonImageDownloadSettings = buttonImageDownloadSettings;
    this.buttonLoggerSettings = buttonLoggerSettings;
    this.buttonLottieExample = buttonLottieExample;
    this.buttonTestLocations = buttonTestLocations;
    this.versionInfo = versionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent serves only as the source of layout params, so the
    // returned root is always the inflated view and never parent.
    View root = inflater.inflate(R.layout.activity_developer_settings, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the remaining searches and the constructor
    // straight to the error below; the order of the lookups decides which missing id is reported
    // when several are absent.
    missingId: {
      id = R.id.always_show_debug_switch;
      SwitchCompat alwaysShowDebugSwitch = rootView.findViewById(id);
      if (alwaysShowDebugSwitch == null) {
        break missingId;
      }
      id = R.id.app_toolbar;
      View appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }
      // The included toolbar is bound as soon as its root is found, so a view missing inside it
      // throws from that bind, with its own message, before the buttons are looked up.
      LayoutAppToolbarBinding binding_appToolbar = LayoutAppToolbarBinding.bind(appToolbar);
      id = R.id.button_configuration_settings;
      Button buttonConfigurationSettings = rootView.findViewById(id);
      if (buttonConfigurationSettings == null) {
        break missingId;
      }
      id = R.id.button_eldenix_url_settings;
      Button buttonEldenixUrlSettings = rootView.findViewById(id);
      if (buttonEldenixUrlSettings == null) {
        break missingId;
      }
      id = R.id.button_image_download_settings;
      Button buttonImageDownloadSettings = rootView.findViewById(id);
      if (buttonImageDownloadSettings == null) {
        break missingId;
      }
      id = R.id.button_logger_settings;
      Button buttonLoggerSettings = rootView.findViewById(id);
      if (buttonLoggerSettings == null) {
        break missingId;
      }
      id = R.id.button_lottie_example;
      Button buttonLottieExample = rootView.findViewById(id);
      if (buttonLottieExample == null) {
        break missingId;
      }
      id = R.id.button_test_locations;
      Button buttonTestLocations = rootView.findViewById(id);
      if (buttonTestLocations == null) {
        break missingId;
      }
      id = R.id.version_info;
      TextView versionInfo = rootView.findViewById(id);
      if (versionInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed; a root of another
      // type throws ClassCastException instead of the missing-id message.
      return new ActivityDeveloperSettingsBinding((LinearLayout) rootView, alwaysShowDebugSwitch, binding_appToolbar, buttonConfigurationSettings, buttonEldenixUrlSettings, buttonImageDownloadSettings, buttonLoggerSettings, buttonLottieExample, buttonTestLocations, versionInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the null lookup that caused it, and naming the view
    // so the layout and this binding can be compared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
