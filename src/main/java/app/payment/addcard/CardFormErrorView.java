/*
 * View contract for showing a validation message against each card form field.
 */
package app.payment.addcard;

import app.mvp.BaseView;

public interface CardFormErrorView extends BaseView {
    void showCardError(String message);

    void showCvvError(String message);

    void showExpiryError(String message);

    void showNameError(String message);

    void showZipError(String message);
}
