// Stand-in for androidx.emoji (emoji 1.1.0, not served): a small working replacement that keeps the
// configuration the app installs; the platform's own fonts draw the emoji.
package androidx.emoji.text;

public class EmojiCompat {
    private static volatile EmojiCompat instance;

    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    /** Installs the process-wide instance once; later calls return the first one. */
    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) {
                    // Unlike the library's init, no metadata loading starts here; the config is
                    // only kept.
                    instance = new EmojiCompat(config);
                }
            }
        }
        return instance;
    }

    public abstract static class Config {
    }
}
