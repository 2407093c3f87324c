// Stand-in for androidx.emoji:emoji-bundled (not served): the configuration that names the bundled
// emoji font; this replacement needs nothing from it.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    /**
     * Context is ignored; the library's config loads its bundled font with it.
     */
    public BundledEmojiCompatConfig(Context context) {
    }
}
