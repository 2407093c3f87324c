// Generated-style view binding for layout/item_document_image.xml.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;

/**
 * Binds a FrameLayout around one required image view; bind fails unless that image is found under
 * the root.
 */
public final class ItemDocumentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageDocument;

  public ItemDocumentImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageDocument) {
    this.rootView = rootView;
    this.imageDocument = imageDocument;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent gives layout params and may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_document_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentImageBinding bind(@NonNull View rootView) {
    int id;
    // Even a single lookup uses the labelled block, so a missing image jumps straight to the error
    // with id already set.
    missingId: {
      id = R.id.image_document;
      ImageView imageDocument = rootView.findViewById(id);
      if (imageDocument == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast throws ClassCastException for any other type,
      // even when the image was found.
      return new ItemDocumentImageBinding((FrameLayout) rootView, imageDocument);
    }
    // Resolves the missing id's name for the message; an id without a resource throws
    // Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
