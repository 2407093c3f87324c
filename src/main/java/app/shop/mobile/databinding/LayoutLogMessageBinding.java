// Generated-style view binding for layout/layout_log_message.xml.
package app.shop.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;

/**
 * The whole layout is a single TextView, so the binding holds only that root and needs no child
 * lookups.
 */
public final class LayoutLogMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  public LayoutLogMessageBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached (false), so parent only supplies layout params and attaching stays under
    // the caller's flag.
    View root = inflater.inflate(R.layout.layout_log_message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the view given is not a TextView.
    return new LayoutLogMessageBinding((TextView) rootView);
  }
}
