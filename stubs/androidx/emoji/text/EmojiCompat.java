// Stand-in for EmojiCompat (androidx.emoji:emoji), which no registry serves. It bundles no emoji
// font: process hands the text back as it is, for the system font to draw its emoji.
package androidx.emoji.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmojiCompat {

    private static volatile EmojiCompat instance;

    private EmojiCompat() {
    }

    /** Sets up the one instance; later calls keep it. */
    @NonNull
    public static EmojiCompat init(@NonNull Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) instance = new EmojiCompat();
            }
        }
        return instance;
    }

    /** The instance set up by {@link #init}; throws before that. */
    @NonNull
    public static EmojiCompat get() {
        EmojiCompat current = instance;
        if (current == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Call EmojiCompat.init() first.");
        }
        return current;
    }

    @Nullable
    public CharSequence process(@Nullable CharSequence text) {
        // Answers at any time, even right after init, unlike the library's process, which throws
        // until its font has loaded.
        return text;
    }

    /** How EmojiCompat is set up. */
    public abstract static class Config {
        protected Config() {
        }
    }
}
