/*
 * Wraps one AddNewAddressFragment in a public final field that is set once, when the object is
 * constructed.
 */
package app.address.addnew;

/**
 * The add-address screen that an error dialog's buttons report back to.
 */
public final class AddressDialogHost {
    public final AddNewAddressFragment fragment;

    public AddressDialogHost(AddNewAddressFragment fragment) {
        this.fragment = fragment;
    }
}
