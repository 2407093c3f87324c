// Generated-style view binding for layout/layout_test_location.xml.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/**
 * Binds a RelativeLayout row with two text views and an image view, and exposes the root as a
 * public field.
 */
public final class TestLocationBinding implements ViewBinding {
  /**
   * Public, unlike the other bindings' private rootView, so callers can read it directly as well
   * as through getRoot. Both give the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextViewWithFont addressTextView;

  @NonNull
  public final TextViewWithFont nameTextView;

  @NonNull
  public final ImageView selectedImageView;

  /**
   * The parameter is named rootView but is stored in the field root.
   */
  public TestLocationBinding(@NonNull RelativeLayout rootView, @NonNull TextViewWithFont addressTextView, @NonNull TextViewWithFont nameTextView, @NonNull ImageView selectedImageView) {
    this.root = rootView;
    this.addressTextView = addressTextView;
    this.nameTextView = nameTextView;
    this.selectedImageView = selectedImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TestLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false turns the RelativeLayout's layout_ attributes into
    // params of parent's type without adding the view. addView below then attaches it with those
    // params.
    View root = inflater.inflate(R.layout.layout_test_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLocationBinding bind(@NonNull View rootView) {
    int id;
    // The ids here are camelCase and are searched in the order addressTextView, nameTextView,
    // selectedImageView. If nameTextView and selectedImageView are both missing, only nameTextView
    // is named.
    missingId: {
      id = R.id.addressTextView;
      TextViewWithFont addressTextView = rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }
      id = R.id.nameTextView;
      TextViewWithFont nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }
      id = R.id.selectedImageView;
      ImageView selectedImageView = rootView.findViewById(id);
      if (selectedImageView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TestLocationBinding((RelativeLayout) rootView, addressTextView, nameTextView, selectedImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
