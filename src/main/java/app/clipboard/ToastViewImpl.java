/*
 * Cart web view for ClipboardPresenter that shows toasts.
 */
package app.clipboard;

import android.widget.Toast;

import app.cart.web.BaseWebCartView;

public final class ToastViewImpl extends BaseWebCartView<ClipboardPresenter> implements ToastView {
  public ToastViewImpl(ClipboardPresenter presenter) {
    super(presenter);
  }

  @Override
  public void showToast(int resId) {
    // The id must name a string resource, and the toast uses the base view's context.
    Toast.makeText(this.getViewContext(), resId, Toast.LENGTH_LONG).show();
  }
}
