/*
 * Adds two display calls to the card-scan view, each taking the string to show.
 */
package app.payment.addcard;

/**
 * The add-card screen as the card-type presenter fills it: scanned values go into the form and the
 * formatted number onto the card picture.
 */
public interface CreditCardView extends CardScanView {
    void showCardholderError(String cardholderName);

    void showCardNumberOnCard(String cardNumberOnCard);
}
