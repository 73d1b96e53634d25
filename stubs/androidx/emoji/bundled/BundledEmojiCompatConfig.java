// Stand-in for the bundled EmojiCompat config (androidx.emoji:emoji-bundled), which no registry
// serves: the setup EmojiCompat.init takes; it carries no font (see EmojiCompat).
package androidx.emoji.bundled;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    /**
     * Ignores the context, which the library's bundled config uses to read its font asset.
     */
    public BundledEmojiCompatConfig(@NonNull Context context) {
    }
}
