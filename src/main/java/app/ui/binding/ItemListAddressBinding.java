// Generated-style view binding for layout/item_list_address.xml.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;

/**
 * Holds the address item's root and the four child views it needs: a remove button, an inner
 * content container and two text views.
 */
public final class ItemListAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRemoveAddress;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textApt;

  public ItemListAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnRemoveAddress, @NonNull LinearLayout content, @NonNull TextView textAddress, @NonNull TextView textApt) {
    this.rootView = rootView;
    this.btnRemoveAddress = btnRemoveAddress;
    this.content = content;
    this.textAddress = textAddress;
    this.textApt = textApt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is always false here and addView is called separately, the returned
    // view is the layout's own root, not the parent, and bind can cast it.
    View root = inflater.inflate(R.layout.item_list_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAddressBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order below, and the first missing one stops the search. If both
    // btn_remove_address and text_apt are absent, only btn_remove_address is reported.
    missingId: {
      id = R.id.btn_remove_address;
      ImageButton btnRemoveAddress = rootView.findViewById(id);
      if (btnRemoveAddress == null) {
        break missingId;
      }
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.text_address;
      TextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }
      id = R.id.text_apt;
      TextView textApt = rootView.findViewById(id);
      if (textApt == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root fails this cast with ClassCastException
      // rather than producing the missing-view message.
      return new ItemListAddressBinding((LinearLayout) rootView, btnRemoveAddress, content, textAddress, textApt);
    }
    // getResourceName turns the int id into its readable package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
