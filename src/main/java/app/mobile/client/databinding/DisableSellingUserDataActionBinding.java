// Generated-style view binding for layout/layout_disable_selling_user_data_action.xml.
package app.mobile.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;

/**
 * Holds the six views of this action layout, each looked up once by id under one root, so callers
 * reach them through the public fields instead of searching the view tree again.
 */
public final class DisableSellingUserDataActionBinding implements ViewBinding {
  /**
   * The view the ids were searched under; for a binding made by inflate this is the parent passed
   * in, not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnApplyAction;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button clear;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView stateIndicator;

  @NonNull
  public final LinearLayout titleContainer;

  public DisableSellingUserDataActionBinding(@NonNull View rootView, @NonNull Button btnApplyAction, @NonNull Button btnReset, @NonNull Button clear, @NonNull LinearLayout contentContainer, @NonNull ImageView stateIndicator, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.btnApplyAction = btnApplyAction;
    this.btnReset = btnReset;
    this.clear = clear;
    this.contentContainer = contentContainer;
    this.stateIndicator = stateIndicator;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DisableSellingUserDataActionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Inflates the layout straight into parent, so its views become children of parent and parent
    // must not be null; this class offers no detached variant.
    inflater.inflate(R.layout.layout_disable_selling_user_data_action, parent);
    // The binding's root is parent itself, so getRoot returns the container the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static DisableSellingUserDataActionBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups run inside this labelled block; the first null breaks out with id still
    // holding that view's id, which skips the constructor.
    missingId: {
      id = R.id.btn_apply_action;
      Button btnApplyAction = rootView.findViewById(id);
      if (btnApplyAction == null) {
        break missingId;
      }
      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }
      id = R.id.clear;
      Button clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }
      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.state_indicator;
      ImageView stateIndicator = rootView.findViewById(id);
      if (stateIndicator == null) {
        break missingId;
      }
      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      return new DisableSellingUserDataActionBinding(rootView, btnApplyAction, btnReset, clear, contentContainer, stateIndicator, titleContainer);
    }
    // Reached only when a lookup failed; getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
