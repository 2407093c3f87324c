/*
 * Thin wrapper over the Android ClipboardManager that copies text.
 */
package app.account.support;

import kotlin.jvm.internal.Intrinsics;
import android.content.ClipData;
import android.content.ClipboardManager;

public final class ClipboardHelper {
    public final ClipboardManager clipboard;

    public ClipboardHelper(ClipboardManager clipboardManager) {
        Intrinsics.checkNotNullParameter(clipboardManager, "clipboardManager");
        this.clipboard = clipboardManager;
    }

    /**
     * Puts the text on the system clipboard as plain text.
     */
    public final void copyToClipboard(String text) {
        // The label is null, and the new clip replaces whatever the clipboard held before.
        this.clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
