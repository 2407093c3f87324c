// Generated-style view binding for layout/list_item_address_suggestion.xml.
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
 * Binds a list item that is one TextView, used both as the root and as textPlaceSuggestionItem.
 */
public final class ListItemAddressSuggestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Not a child view: this is the same object getRoot returns, so setting text through either
   * reference changes the one view.
   */
  @NonNull
  public final TextView textPlaceSuggestionItem;

  public ListItemAddressSuggestionBinding(@NonNull TextView rootView, @NonNull TextView textPlaceSuggestionItem) {
    this.rootView = rootView;
    this.textPlaceSuggestionItem = textPlaceSuggestionItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_address_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddressSuggestionBinding bind(@NonNull View rootView) {
    // This null check takes the place of the id lookups other bindings make. With no children to
    // find, a null root is the only failure apart from a failed cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must itself be a TextView. Subclasses such as Button also pass this cast.
    return new ListItemAddressSuggestionBinding((TextView) rootView, (TextView) rootView);
  }
}
