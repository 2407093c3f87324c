/*
 * Groups the views of a constraint-layout screen: an emoji-capable edit text inside a text input
 * layout, an action button and a message text. The constructor copies each argument to its
 * matching field without checks. getRoot returns the constraint layout passed first, which is the
 * view to attach to the screen.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/** ViewBinding for screen with emoji enabled edit text. */
public final class EmojiInputBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ButtonWithFont actionButton;

    public final EmojiAppCompatEditText emojiEditText;

    public final TextInputLayout inputLayout;

    public final TextViewWithFont messageText;

    /**
     * The root comes first in the parameter list but is assigned last; the order of these
     * assignments has no effect on the result.
     */
    public EmojiInputBinding(ConstraintLayout rootView,
                             ButtonWithFont actionButton,
                             EmojiAppCompatEditText emojiEditText,
                             TextInputLayout inputLayout,
                             TextViewWithFont messageText) {
        this.actionButton = actionButton;
        this.emojiEditText = emojiEditText;
        this.inputLayout = inputLayout;
        this.messageText = messageText;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
