/*
 * Cart web view for ImageDownloadPresenter that shares an image through the system chooser and
 * shows messages in an alert dialog with a single OK button.
 */
package app.feature.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.main.gopuff.R;

import app.alert.GoPuffAlertDialog;
import app.cart.web.BaseWebCartView;

public final class ShareViewImpl extends BaseWebCartView<ImageDownloadPresenter> implements ShareView {

  public ShareViewImpl(final ImageDownloadPresenter presenter) {
    super(presenter);
  }

  @Override
  public void showMessage(final String message) {
    final GoPuffAlertDialog.Builder dialogBuilder =
        new GoPuffAlertDialog.Builder(this.requireCartView().getContext());
    // A null message is replaced with an empty string, so the dialog still opens.
    dialogBuilder.setMessage(message == null ? "" : message);
    dialogBuilder.setPositiveButton(android.R.string.ok, null);
    dialogBuilder.show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  @Override
  public void shareImage(final Uri imageUri) {
    final Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("image/*");
    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
    final Activity activity = requireCartView().getActivity();
    // If the fragment is detached, getActivity returns null and the share is skipped without any
    // message.
    if (activity != null) {
      activity.startActivity(
          Intent.createChooser(
              shareIntent,
              getViewContext().getString(R.string.message_share_image)
          )
      );
    }
  }
}
