/*
 * Handles an exit dialog's buttons through the ExitDialogOwner's this$0. Kind 0 finishes that
 * outer object and kind 1 asks its navigator to retry; the dialog and the button index are not
 * read.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogDismissListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ((ExitDialogOwner) owner).this$0.finish();
                return;
            case 1:
                ((ExitDialogOwner) owner).this$0.getNavigator().retry();
                return;
        }
        throw null;
    }
}
