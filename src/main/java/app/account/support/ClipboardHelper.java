package app.account.support;

import android.content.ClipboardManager;

/**
 * Holds the system clipboard service supplied through injection.
 */
public final class ClipboardHelper {
    public final ClipboardManager clipboard;

    public ClipboardHelper(ClipboardManager clipboardManager) {
        o.y.c.i.e(clipboardManager, "clipboardManager");
        this.clipboard = clipboardManager;
    }
}
