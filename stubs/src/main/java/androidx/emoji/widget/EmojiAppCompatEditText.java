// Stand-in for androidx.emoji:emoji-appcompat (not served): an edit text that shows its text as the
// platform draws it.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiAppCompatEditText extends AppCompatEditText {
    public EmojiAppCompatEditText(Context context, AttributeSet attrs) {
        // Unlike the library's edit text, no emoji processing is set up.
        super(context, attrs);
    }
}
