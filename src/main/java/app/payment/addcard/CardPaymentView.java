/*
 * View contract for the card payment screen: field errors plus the host activity, the typed
 * cardholder name, and display of a payment method and of card type validation errors.
 */
package app.payment.addcard;

import android.app.Activity;
import app.validation.Validator;
import com.main.gopuff.data.entity.PaymentMethodEntity;
import java.util.List;

public interface CardPaymentView extends CardFormErrorView {

  Activity getHostActivity();

  String getCardholderName();

  void showPaymentMethod(PaymentMethodEntity paymentMethod);

  void showCardTypes(List<? extends Validator.ValidationError> errors);
}
