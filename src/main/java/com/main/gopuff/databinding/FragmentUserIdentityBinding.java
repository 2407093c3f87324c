// Generated-style view binding for layout/fragment_user_identity.xml.
package com.main.gopuff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/**
 * Keeps direct references to the four views of the user identity layout and its LinearLayout root,
 * so callers reach them without repeated lookups; instances normally come from inflate or bind,
 * which check that every view exists first.
 */
public final class FragmentUserIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithFont buttonConfirm;

  @NonNull
  public final ButtonWithFont buttonScanAgain;

  @NonNull
  public final RecyclerView collectionIdentity;

  @NonNull
  public final TextViewWithFont tvTitle;

  public FragmentUserIdentityBinding(@NonNull LinearLayout rootView, @NonNull ButtonWithFont buttonConfirm, @NonNull ButtonWithFont buttonScanAgain, @NonNull RecyclerView collectionIdentity, @NonNull TextViewWithFont tvTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonScanAgain = buttonScanAgain;
    this.collectionIdentity = collectionIdentity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached hierarchy, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentUserIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards lets the inflater take layout params from
    // parent while attaching only when the flag is set; with attachToParent true a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserIdentityBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // found missing, and the lookup order below decides which id is reported when several are
    // absent.
    int id;
    missingId: {
      id = R.id.button_confirm;
      ButtonWithFont buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }
      id = R.id.button_scan_again;
      ButtonWithFont buttonScanAgain = rootView.findViewById(id);
      if (buttonScanAgain == null) {
        break missingId;
      }
      id = R.id.collection_identity;
      RecyclerView collectionIdentity = rootView.findViewById(id);
      if (collectionIdentity == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextViewWithFont tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentUserIdentityBinding((LinearLayout) rootView, buttonConfirm, buttonScanAgain, collectionIdentity, tvTitle);
    }
    // getResourceName yields package:type/entry, so a missing title gives a message ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
