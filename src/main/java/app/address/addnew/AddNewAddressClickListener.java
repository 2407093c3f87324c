/*
 * Click handler that opens the add-address screen from the address list. It forwards the list
 * fragment's REASON_PARAM_KEY argument as the reason.
 */
package app.address.addnew;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.main.gopuff.presentation.addresses.AddNewAddressActivity;
import com.main.gopuff.presentation.addresses.AddressListFragment;

public final class AddNewAddressClickListener implements View.OnClickListener {
    public final AddressListFragment fragment;

    public AddNewAddressClickListener(AddressListFragment addressListFragment) {
        this.fragment = addressListFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment2 = this.fragment;
        Bundle arguments = fragment2.getArguments();
        // A fragment with no arguments bundle passes a null reason instead of failing.
        AddNewAddressActivity.start(fragment2, arguments != null ? arguments.getString("REASON_PARAM_KEY") : null);
    }
}
