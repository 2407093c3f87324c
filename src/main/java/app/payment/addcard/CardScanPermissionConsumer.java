/*
 * Handles a Boolean permission result before card scanning. When it is granted, the consumer
 * records the scan start time, posts a scanner session event, and starts a CardIOActivity scan
 * through the presenter's view. When it is denied, it shows an error dialog asking the user to
 * check permissions.
 */
package app.payment.addcard;

import android.content.Context;
import android.content.Intent;
import app.analytics.event.CardScanType;
import app.analytics.event.ScannerSessionEvent;
import com.main.gopuff.R;
import io.card.payment.CardIOActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CardScanPermissionConsumer<T> implements io.reactivex.functions.Consumer {
  public final AddCreditCardFragment owner;

  public CardScanPermissionConsumer(AddCreditCardFragment addCreditCardFragment) {
    this.owner = addCreditCardFragment;
  }

  @Override
  public final void accept(Object obj) {
    Boolean bool = (Boolean) obj;
    Intrinsics.checkNotNullExpressionValue(bool, "granted");
    if (bool.booleanValue()) {
      DetermineCardPresenter determineCardPresenter = this.owner.determineCardPresenter;
      if (determineCardPresenter != null) {
        // The start time and the session event are recorded before the view check, so they are set
        // even when no view is attached and no scan starts.
        determineCardPresenter.scanStartTime = System.currentTimeMillis();
        determineCardPresenter.applicationEventManager.eventBus.post(new ScannerSessionEvent(determineCardPresenter.getCardIoVersion(), CardScanType.CardIO));
        CardScanView view = determineCardPresenter.getView();
        if (view != null) {
          Context context = view.getViewContext();
          Intent intent = new Intent(context, CardIOActivity.class);
          // When the flag is on, card.io is asked to collect the cardholder name, matching the
          // Extended mode reported in the event.
          if (determineCardPresenter.cardNameRequiredFlag.isEnabled()) {
            intent.putExtra("io.card.payment.requireCardholderName", true);
          }
          view.startCardScan(intent);
          return;
        }
        return;
      }
      // A null presenter throws UninitializedPropertyAccessException instead of continuing.
      Intrinsics.throwUninitializedPropertyAccessException("determineCardPresenter");
      throw null;
    }
    AddCreditCardFragment addCreditCardFragment = this.owner;
    String string = addCreditCardFragment.getString(R.string.error_title);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
    String string2 = this.owner.getString(R.string.check_permissions);
    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.check_permissions)");
    addCreditCardFragment.showDialog(string, string2);
  }
}
