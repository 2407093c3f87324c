/*
 * View contract for an address-editing screen: its show methods switch what is displayed, and
 * getAddressInput returns the typed address.
 */
package app.auth;

import app.mvp.BaseView;

public interface AddressEditView extends BaseView {

    void showWelcome();

    void showAddressError();

    void showPhoneInput();

    void showTitle();

    void showProgress();

    void showAddressInput();

    void openAddressSearch();

    void showErrorMessage();

    String getAddressInput();
}
