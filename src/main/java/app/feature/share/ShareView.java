/*
 * View contract for sharing an image by URI and showing a text message.
 */
package app.feature.share;

import android.net.Uri;

import app.mvp.BaseView;

public interface ShareView extends BaseView {
  void shareImage(final Uri imageUri);
  void showMessage(final String message);
}
