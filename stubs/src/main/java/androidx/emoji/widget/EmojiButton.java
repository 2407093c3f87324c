// Stand-in for androidx.emoji (not served): a button that shows its text as the platform draws it.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class EmojiButton extends Button {
    public EmojiButton(Context context, AttributeSet attrs) {
        // Unlike the library's button, no emoji processing is set up.
        super(context, attrs);
    }
}
