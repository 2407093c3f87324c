// Generated-style view binding for layout/layout_toolbar.xml.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/**
 * Binds the toolbar layout, whose root is a Toolbar holding an image button and a title text; the
 * other screens' bindings call bind on their included toolbar view to get one of these.
 */
public final class IncludedBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton iBtnEnableDeveloperSettings;

  @NonNull
  public final TextViewWithFont textToolbarTitle;

  /**
   * The same Toolbar as the root, exposed under its id so callers need not go through getRoot.
   */
  @NonNull
  public final Toolbar toolbar;

  public IncludedBarBinding(@NonNull Toolbar rootView, @NonNull ImageButton iBtnEnableDeveloperSettings, @NonNull TextViewWithFont textToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.iBtnEnableDeveloperSettings = iBtnEnableDeveloperSettings;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only two lookups are made; the toolbar field needs none because it is the root itself.
      id = R.id.i_btn_enable_developer_settings;
      ImageButton iBtnEnableDeveloperSettings = rootView.findViewById(id);
      if (iBtnEnableDeveloperSettings == null) {
        break missingId;
      }
      id = R.id.text_toolbar_title;
      TextViewWithFont textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to Toolbar twice, once as root and once as the toolbar field; any other
      // root type throws ClassCastException.
      return new IncludedBarBinding((Toolbar) rootView, iBtnEnableDeveloperSettings, textToolbarTitle, (Toolbar) rootView);
    }
    // Screens that include this layout see this message when the toolbar lacks a child, not their
    // own missing-id error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
