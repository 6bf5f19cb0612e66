// Stand-in for androidx.emoji.text.FontRequestEmojiCompatConfig (androidx.emoji:emoji, not served here): holds the
// downloadable-font request it was made with.
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    private final Context context;
    private final FontRequest request;

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }
}
