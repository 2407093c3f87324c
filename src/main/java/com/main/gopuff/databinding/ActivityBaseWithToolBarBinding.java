// Generated-style view binding for layout/activity_base_with_tool_bar.xml.
package com.main.gopuff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.IncludedBarBinding;
import com.main.gopuff.R;

/**
 * Holds the views of activity_base_with_tool_bar: the LinearLayout root, the included toolbar
 * wrapped in its own IncludedBarBinding, and the fragment holder. An instance made through bind
 * has every view present.
 */
public final class ActivityBaseWithToolBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedBarBinding appToolbar;

  @NonNull
  public final FrameLayout flFragmentHolder;

  public ActivityBaseWithToolBarBinding(@NonNull LinearLayout rootView, @NonNull IncludedBarBinding appToolbar, @NonNull FrameLayout flFragmentHolder) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.flFragmentHolder = flFragmentHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWithToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWithToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from that parent. Attaching, if asked for, happens separately through addView.
    View root = inflater.inflate(R.layout.activity_base_with_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWithToolBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so leaving the labelled block early lets the
    // code after it name the first view that was not found.
    missingId: {
      id = R.id.app_toolbar;
      View appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }
      // The toolbar comes from an included layout, so the view found under app_toolbar is handed
      // to IncludedBarBinding.bind to resolve its children.
      IncludedBarBinding binding_appToolbar = IncludedBarBinding.bind(appToolbar);
      id = R.id.fl_fragment_holder;
      FrameLayout flFragmentHolder = rootView.findViewById(id);
      if (flFragmentHolder == null) {
        break missingId;
      }

      return new ActivityBaseWithToolBarBinding((LinearLayout) rootView, binding_appToolbar, flFragmentHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
