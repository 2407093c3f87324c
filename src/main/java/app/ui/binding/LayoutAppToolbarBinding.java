// Generated-style view binding for layout/layout_app_toolbar.xml.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/**
 * Binds a layout whose root view is itself the toolbar, plus the title text view inside it.
 */
public final class LayoutAppToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * This is the same object as rootView: the layout's toolbar is its root, so bind makes no lookup
   * for it.
   */
  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextViewWithFont title;

  public LayoutAppToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar appToolbar, @NonNull TextViewWithFont title) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent still supplies layout params but the toolbar stays
    // detached. When it is true, a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_app_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only title needs a lookup. If it is missing, its resource name goes into the thrown
      // message.
      id = R.id.title;
      TextViewWithFont title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The same view fills both rootView and appToolbar, so both casts need the root to be a
      // Toolbar.
      return new LayoutAppToolbarBinding((Toolbar) rootView, (Toolbar) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
