// Stand-in for androidx.emoji:emoji-appcompat (not served): a button that shows its text as the
// platform draws it.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class EmojiAppCompatButton extends AppCompatButton {
    public EmojiAppCompatButton(Context context, AttributeSet attrs) {
        // Unlike the library's button, no emoji processing is set up.
        super(context, attrs);
    }
}
