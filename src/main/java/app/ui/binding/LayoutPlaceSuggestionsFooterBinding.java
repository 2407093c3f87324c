// Generated-style view binding for layout/layout_place_suggestions_footer.xml.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;

/**
 * Binds the suggestions footer: a text view plus a nested places-provider layout, which is exposed
 * as its own binding rather than as a bare view.
 */
public final class LayoutPlaceSuggestionsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child binding built from the included view with id provider. Its getRoot returns that
   * included view.
   */
  @NonNull
  public final LayoutPlacesProviderBinding provider;

  @NonNull
  public final TextView textSelectOnMap;

  public LayoutPlaceSuggestionsFooterBinding(@NonNull LinearLayout rootView, @NonNull LayoutPlacesProviderBinding provider, @NonNull TextView textSelectOnMap) {
    this.rootView = rootView;
    this.provider = provider;
    this.textSelectOnMap = textSelectOnMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceSuggestionsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceSuggestionsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_place_suggestions_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceSuggestionsFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.provider;
      // The nested layout is found as a plain View by the provider id and is then passed to
      // LayoutPlacesProviderBinding.bind, which casts it to ImageView.
      View provider = rootView.findViewById(id);
      if (provider == null) {
        break missingId;
      }
      // The nested bind runs before text_select_on_map is looked up. A provider view that is not
      // an ImageView therefore throws ClassCastException even when the text view is also missing.
      LayoutPlacesProviderBinding binding_provider = LayoutPlacesProviderBinding.bind(provider);
      id = R.id.text_select_on_map;
      TextView textSelectOnMap = rootView.findViewById(id);
      if (textSelectOnMap == null) {
        break missingId;
      }

      // The footer's root must be a LinearLayout for this cast to succeed.
      return new LayoutPlaceSuggestionsFooterBinding((LinearLayout) rootView, binding_provider, textSelectOnMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
