// Generated-style view binding for layout/layout_places_provider.xml.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;

/**
 * Binds a layout made of a single ImageView, which is both the root and the only public field.
 */
public final class LayoutPlacesProviderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView layoutItem;

  public LayoutPlacesProviderBinding(@NonNull ImageView rootView, @NonNull ImageView layoutItem) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlacesProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlacesProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_places_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlacesProviderBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView. With no id lookups
    // here, no missing-view message can arise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // One view serves as both rootView and layoutItem. A root that is not an ImageView fails the
    // cast with ClassCastException.
    return new LayoutPlacesProviderBinding((ImageView) rootView, (ImageView) rootView);
  }
}
