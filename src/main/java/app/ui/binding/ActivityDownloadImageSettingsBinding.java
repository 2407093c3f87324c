// Generated-style view binding for layout/activity_download_image_settings.xml.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;

/**
 * Binds the download-image settings screen, which needs only the included toolbar and a container;
 * both must be present or bind throws.
 */
public final class ActivityDownloadImageSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedBarBinding appToolbar;

  @NonNull
  public final LinearLayout container;

  public ActivityDownloadImageSettingsBinding(@NonNull LinearLayout rootView, @NonNull IncludedBarBinding appToolbar, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadImageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadImageSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params, so a null parent is allowed
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_download_image_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadImageSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups, app_toolbar then container; a null from either leaves id on that lookup's id
    // and jumps to the error.
    missingId: {
      id = R.id.app_toolbar;
      View appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }
      // The toolbar's own lookups run here, before container is searched, so a toolbar that lacks
      // its children fails first.
      IncludedBarBinding binding_appToolbar = IncludedBarBinding.bind(appToolbar);
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // This takes the toolbar sub-binding rather than the toolbar view, so appToolbar.getRoot()
      // gives the Toolbar itself.
      return new ActivityDownloadImageSettingsBinding((LinearLayout) rootView, binding_appToolbar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
