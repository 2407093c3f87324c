package app.auth;

import app.mvp.BaseView;

/**
 * Address editing screen; getAddressInput returns the current input.
 */
public interface AddressEditView extends BaseView {

    void showEmptyState2();

    void showAddressError();

    void showPhoneInput();

    void showTitle();

    void showProgress();

    void hideKeyboard2();

    void openAddressSearch();

    void showErrorMessage();

    String getAddressInput();
}
