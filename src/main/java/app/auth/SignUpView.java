/*
 * View contract with a loading state and a not-authorized dialog.
 */
package app.auth;

import app.mvp.BaseView;

public interface SignUpView extends BaseView {

    void showLoading();

    void showNotAuthorizedDialog();
}
