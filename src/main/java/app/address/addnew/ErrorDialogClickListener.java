/*
 * Dialog button handler that makes the host's fragment show its out-of-zone state, whichever
 * button it is attached to.
 */
package app.address.addnew;

import android.content.DialogInterface;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final AddressDialogHost host;

    public ErrorDialogClickListener(AddressDialogHost addressDialogHost) {
        this.host = addressDialogHost;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.host.fragment.showOutOfZone();
    }
}
