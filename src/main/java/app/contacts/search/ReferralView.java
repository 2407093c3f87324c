/*
 * View contract for the referral screen: message text, contact list and error display.
 */
package app.contacts.search;

import java.util.ArrayList;

import app.mvp.BaseView;

public interface ReferralView extends BaseView {
    String getMessage();

    void showContacts(ArrayList<Contact> arrayList);

    void showError(int i);
}
