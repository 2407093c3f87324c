/*
 * View contract for card scanning: selecting a card type, showing a number, and launching a scan
 * intent.
 */
package app.payment.addcard;

import android.content.Intent;

public interface CardScanView extends CardFormErrorView {
    void selectCardTypeIndex(int index);

    void showCardNumber(String cardNumber);

    void startCardScan(Intent intent);
}
