/*
 * Text watcher that, on each change, copies the whole current text into the card name label of the
 * owner's form; the before and after callbacks only check their arguments.
 */
package app.payment.addcard;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class CardNumberTextWatcher implements TextWatcher {
  public final AddCreditCardFragment owner;

  public CardNumberTextWatcher(AddCreditCardFragment addCreditCardFragment) {
    this.owner = addCreditCardFragment;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    Intrinsics.checkNotNullParameter(editable, "editable");
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    Intrinsics.checkNotNullParameter(charSequence, "charSequence");
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    // getCardNameLabel is null on the compact form, so checkNotNull throws there; this watcher
    // needs a form that has the label.
    TextView cardNameLabel = AddCreditCardFragment.getCardFormViews(this.owner).getCardNameLabel();
    Intrinsics.checkNotNull(cardNameLabel);
    cardNameLabel.setText(charSequence.toString());
  }
}
