/*
 * View contract that adds one call: showing a toast from a string resource id.
 */
package app.clipboard;

import app.mvp.BaseView;

public interface ToastView extends BaseView {
  void showToast(int resId);
}
