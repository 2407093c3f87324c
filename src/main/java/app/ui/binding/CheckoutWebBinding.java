package app.ui.binding;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiButton;

import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.FishProgressBar;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/** ViewBinding for screen showing web view and related controls. */
public final class CheckoutWebBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout frameContainer;

    public final ButtonWithFont actionButton;

    public final EmojiButton emojiButton;

    public final FrameLayout secondFrame;

    public final FishProgressBar progressBar;

    public final ConstraintLayout contentLayout;

    public final TextViewWithFont titleText;

    public final WebView webView;

    /**
     * frameContainer and secondFrame are both FrameLayout, so their order at the call site alone
     * decides which field holds which frame. The other six arguments differ in type.
     */
    public CheckoutWebBinding(FrameLayout frameContainer,
                              ButtonWithFont actionButton,
                              EmojiButton emojiButton,
                              FrameLayout secondFrame,
                              FishProgressBar progressBar,
                              ConstraintLayout contentLayout,
                              TextViewWithFont titleText,
                              WebView webView) {
        // frameContainer is the first argument; there is no separate rootView parameter.
        this.frameContainer = frameContainer;
        this.actionButton = actionButton;
        this.emojiButton = emojiButton;
        this.secondFrame = secondFrame;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.webView = webView;
    }
}
