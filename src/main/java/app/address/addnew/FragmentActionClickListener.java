/*
 * Click handler that moves focus to the add-address fragment's address field through the static
 * focusAddressField helper.
 */
package app.address.addnew;

import android.view.View;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final AddNewAddressFragment fragment;

    public FragmentActionClickListener(AddNewAddressFragment addNewAddressFragment) {
        this.fragment = addNewAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        AddNewAddressFragment.focusAddressField(this.fragment);
    }
}
