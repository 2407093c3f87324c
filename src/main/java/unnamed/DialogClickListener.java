/*
 * Handles a confirm dialog's buttons by reaching the outer object through the ConfirmDialogOwner's
 * this$0 and calling its navigator. Kind 0 calls proceed and kind 1 calls retry; the dialog and
 * the button index are not read.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ((ConfirmDialogOwner) owner).this$0.getNavigator().proceed();
                return;
            case 1:
                ((ConfirmDialogOwner) owner).this$0.getNavigator().retry();
                return;
        }
        throw null;
    }
}
