/*
 * Stateless dialog button listener that only dismisses its dialog; the single INSTANCE is shared
 * by every dialog that uses it.
 */
package e.a.a.a.f.dialogs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
