// Generated-style view binding for layout/layout_input_field.xml.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;

/**
 * The whole layout of this binding is one TextView that also carries the validation-error id, so a
 * single view fills both the root and the field.
 */
public final class GetFacebookTokenCancelEvent implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as the root, so setting text or visibility here changes getRoot as
   * well.
   */
  @NonNull
  public final TextView tvFieldValidationError;

  public GetFacebookTokenCancelEvent(@NonNull TextView rootView, @NonNull TextView tvFieldValidationError) {
    this.rootView = rootView;
    this.tvFieldValidationError = tvFieldValidationError;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GetFacebookTokenCancelEvent inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetFacebookTokenCancelEvent inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetFacebookTokenCancelEvent bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is passed twice, cast to TextView each time, so a root of any other type throws
    // ClassCastException, and no child search is made.
    return new GetFacebookTokenCancelEvent((TextView) rootView, (TextView) rootView);
  }
}
