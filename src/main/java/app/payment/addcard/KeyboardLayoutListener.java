/*
 * Watches layout changes of the card form's root to track whether the root is back at its first
 * measured height. The first nonzero height becomes the baseline. A different height flips
 * keyboardVisible to false. A return to the baseline flips it back to true and schedules
 * validation of the focused EditText.
 */
package app.payment.addcard;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements View.OnLayoutChangeListener {
  public boolean keyboardVisible;
  /**
   * Zero means no baseline yet; while the root measures 0, it stays unset and the next layout
   * tries again.
   */
  public int lastHeight;
  public final AddCreditCardFragment owner;

  public KeyboardLayoutListener(AddCreditCardFragment addCreditCardFragment) {
    this.owner = addCreditCardFragment;
    // Starts true, so the first height change away from the baseline is the one that clears it.
    this.keyboardVisible = true;
  }

  @Override
  public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    Intrinsics.checkNotNullParameter(view, "view");
    int previousHeight = this.lastHeight;
    if (previousHeight == 0) {
      this.lastHeight = AddCreditCardFragment.getCardFormViews(this.owner).getRootView().getHeight();
    } else if (previousHeight != AddCreditCardFragment.getCardFormViews(this.owner).getRootView().getHeight() && this.keyboardVisible) {
      this.keyboardVisible = false;
      Objects.requireNonNull(this.owner);
    } else if (this.lastHeight == AddCreditCardFragment.getCardFormViews(this.owner).getRootView().getHeight() && !this.keyboardVisible) {
      this.keyboardVisible = true;
      AddCreditCardFragment addCreditCardFragment = this.owner;
      Activity activity = addCreditCardFragment.getActivity();
      if (activity != null) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus instanceof EditText) {
          addCreditCardFragment.validateFieldLater((EditText) currentFocus);
        }
      }
    }
  }
}
