// Generated-style view binding for layout/item_document_row.xml.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/**
 * Holds typed references to the row layout's root and its two text views, found once so callers
 * need no further findViewById calls.
 */
public final class ItemDocumentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewWithFont textRowName;

  @NonNull
  public final TextViewWithFont textRowValue;

  public ItemDocumentRowBinding(@NonNull LinearLayout rootView, @NonNull TextViewWithFont textRowName, @NonNull TextViewWithFont textRowValue) {
    this.rootView = rootView;
    this.textRowName = textRowName;
    this.textRowValue = textRowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until something adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params are built. Attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_document_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the missing view's id behind for the
    // message. If text_row_value is absent, the exception ends with that id's resource name.
    missingId: {
      id = R.id.text_row_name;
      TextViewWithFont textRowName = rootView.findViewById(id);
      if (textRowName == null) {
        break missingId;
      }
      id = R.id.text_row_value;
      TextViewWithFont textRowValue = rootView.findViewById(id);
      if (textRowValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view message.
      return new ItemDocumentRowBinding((LinearLayout) rootView, textRowName, textRowValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
