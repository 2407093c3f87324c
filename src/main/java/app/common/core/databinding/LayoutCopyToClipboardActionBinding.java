// Generated-style view binding for layout/layout_copy_to_clipboard_action.xml.
package app.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;

/**
 * Holds six views of the copy-to-clipboard action, including the EditTextWithFont field text; the
 * root is whatever view bind searched.
 */
public final class LayoutCopyToClipboardActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnCopyAction;

  @NonNull
  public final Button clear;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView stateIndicator;

  @NonNull
  public final EditTextWithFont text;

  @NonNull
  public final LinearLayout titleContainer;

  public LayoutCopyToClipboardActionBinding(@NonNull View rootView, @NonNull Button btnCopyAction, @NonNull Button clear, @NonNull LinearLayout contentContainer, @NonNull ImageView stateIndicator, @NonNull EditTextWithFont text, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.btnCopyAction = btnCopyAction;
    this.clear = clear;
    this.contentContainer = contentContainer;
    this.stateIndicator = stateIndicator;
    this.text = text;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCopyToClipboardActionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null, because inflating attaches the views to it and bind reads them back
    // out of parent, which then becomes getRoot().
    inflater.inflate(R.layout.layout_copy_to_clipboard_action, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCopyToClipboardActionBinding bind(@NonNull View rootView) {
    int id;
    // On success the block returns from inside, so leaving it only happens by break, which is why
    // the code after it always throws.
    missingId: {
      id = R.id.btn_copy_action;
      Button btnCopyAction = rootView.findViewById(id);
      if (btnCopyAction == null) {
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
      id = R.id.text;
      // A view with ID text must be an EditTextWithFont; one of another class makes this
      // assignment throw ClassCastException instead of reaching the missing-ID path.
      EditTextWithFont text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      return new LayoutCopyToClipboardActionBinding(rootView, btnCopyAction, clear, contentContainer, stateIndicator, text, titleContainer);
    }
    // Example: with title_container absent, the five earlier lookups pass, id is
    // R.id.title_container at the break, and the exception message ends with that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
