// Generated-style view binding for layout/activity_test_locations.xml.
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.IncludedBarBinding;
import com.main.gopuff.R;

/**
 * Gives typed access to the toolbar include and the RecyclerView of activity_test_locations under
 * a LinearLayout root.
 */
public final class ActivityTestLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedBarBinding appToolbar;

  @NonNull
  public final RecyclerView testLocationsRecyclerView;

  public ActivityTestLocationsBinding(@NonNull LinearLayout rootView, @NonNull IncludedBarBinding appToolbar, @NonNull RecyclerView testLocationsRecyclerView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.testLocationsRecyclerView = testLocationsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so any layout_width or layout_height set on the root element
    // is not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestLocationsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, which is what the code after the block
    // reports.
    int id;
    missingId: {
      id = R.id.app_toolbar;
      View appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }
      IncludedBarBinding binding_appToolbar = IncludedBarBinding.bind(appToolbar);
      id = R.id.test_locations_recycler_view;
      // findViewById is generic here, so a view with this ID that is not a RecyclerView fails at
      // this assignment with ClassCastException, not with the missing-view message.
      RecyclerView testLocationsRecyclerView = rootView.findViewById(id);
      if (testLocationsRecyclerView == null) {
        break missingId;
      }

      return new ActivityTestLocationsBinding((LinearLayout) rootView, binding_appToolbar, testLocationsRecyclerView);
    }
    // getResourceName gives the full package:type/entry name; for example, when
    // test_locations_recycler_view is absent, the thrown message ends with
    // id/test_locations_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
