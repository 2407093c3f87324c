// Generated-style view binding for layout/activity_log_in.xml.
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.IncludedBarBinding;
import com.main.gopuff.R;

/**
 * Holds the views of activity_log_in, found once by bind, so callers use fields instead of
 * repeated lookups; every field is non-null after construction.
 */
public final class ActivityLogInBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IncludedBarBinding appToolbar;

  @NonNull
  public final FrameLayout flFragmentHolder;

  public ActivityLogInBinding(@NonNull CoordinatorLayout rootView, @NonNull IncludedBarBinding appToolbar, @NonNull FrameLayout flFragmentHolder) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.flFragmentHolder = flFragmentHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved and the root is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the parent supply layout params while attaching is done
    // separately below; attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_log_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogInBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a missing view the break leaves id naming it. For
    // example, a layout without fl_fragment_holder ends the block with id equal to
    // R.id.fl_fragment_holder, and the message carries that view's resource name.
    missingId: {
      id = R.id.app_toolbar;
      View appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }
      IncludedBarBinding binding_appToolbar = IncludedBarBinding.bind(appToolbar);
      id = R.id.fl_fragment_holder;
      FrameLayout flFragmentHolder = rootView.findViewById(id);
      if (flFragmentHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout.
      return new ActivityLogInBinding((CoordinatorLayout) rootView, binding_appToolbar, flFragmentHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
