// Generated-style view binding for layout/fragment_address_list.xml.
package com.main.gopuff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.FishProgressBar;

/**
 * Gives typed access to fragment_address_list: a FrameLayout root holding a FishProgressBar and
 * the address RecyclerView.
 */
public final class FragmentAddressListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FishProgressBar layoutProgressViewFish;

  @NonNull
  public final RecyclerView recyclerAddresses;

  public FragmentAddressListBinding(@NonNull FrameLayout rootView, @NonNull FishProgressBar layoutProgressViewFish, @NonNull RecyclerView recyclerAddresses) {
    this.rootView = rootView;
    this.layoutProgressViewFish = layoutProgressViewFish;
    this.recyclerAddresses = recyclerAddresses;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in declaration order, so when both are absent the exception names
    // layout_progress_view_fish, not recycler_addresses.
    missingId: {
      id = R.id.layout_progress_view_fish;
      FishProgressBar layoutProgressViewFish = rootView.findViewById(id);
      if (layoutProgressViewFish == null) {
        break missingId;
      }
      id = R.id.recycler_addresses;
      RecyclerView recyclerAddresses = rootView.findViewById(id);
      if (recyclerAddresses == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other view type throws ClassCastException here instead
      // of the missing-view exception.
      return new FragmentAddressListBinding((FrameLayout) rootView, layoutProgressViewFish, recyclerAddresses);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example one ending in id/recycler_addresses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
