/*
 * Lets a presenter hand a received verification code to its display.
 */
package app.eldenix.loading;

import app.mvp.BaseView;

public interface VerificationView extends BaseView {
    void showVerificationCode(String code);
}
