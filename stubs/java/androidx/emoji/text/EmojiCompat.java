// Stand-in for androidx.emoji.text.EmojiCompat (androidx.emoji:emoji, not served at any version here; androidx.emoji2
// needs lifecycle-process 2.4 and startup-runtime, past this build's pins). init() records the configuration; text
// is shown with the platform's own emoji font.
package androidx.emoji.text;

public class EmojiCompat {
    private static volatile EmojiCompat instance;

    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) instance = new EmojiCompat(config);
            }
        }
        return instance;
    }

    /** EmojiCompat.Config: the configuration given to init(). */
    public abstract static class Config {
        protected Config() {
        }
    }
}
