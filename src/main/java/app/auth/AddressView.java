/*
 * View contract adding one accessor, getAddressText, for the view's address text.
 */
package app.auth;

import app.mvp.BaseView;

public interface AddressView extends BaseView {

    String getAddressText();
}
