/*
 * Holds typed references to the views of a web-content screen so callers can skip repeated
 * lookups. The static bind method searches a given root for seven child views by resource id. It
 * stops at the first one that is missing and reports it by name; otherwise it passes all seven,
 * plus the root cast to FrameLayout, to the constructor. webView and webviewCart end up holding
 * the same WebView object, so code can use either name.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiButton;

import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.FishProgressBar;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;
import android.view.View;
import com.main.gopuff.R;

/** ViewBinding for screen showing web view and related controls. */
public final class CheckoutWebBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same instance as webView; the constructor assigns both from the single webView argument.
     */
    public final WebView webviewCart;

    public final FrameLayout frameContainer;

    public final ButtonWithFont actionButton;

    public final EmojiButton emojiButton;

    public final FrameLayout secondFrame;

    public final FishProgressBar progressBar;

    public final ConstraintLayout contentLayout;

    public final TextViewWithFont titleText;

    public final WebView webView;

    /**
     * Stores each argument in its field as given, without null checks. bind has already rejected
     * any missing view, but code that calls this constructor directly gets no such check.
     */
    public CheckoutWebBinding(FrameLayout frameContainer,
                              ButtonWithFont actionButton,
                              EmojiButton emojiButton,
                              FrameLayout secondFrame,
                              FishProgressBar progressBar,
                              ConstraintLayout contentLayout,
                              TextViewWithFont titleText,
                              WebView webView) {
        this.frameContainer = frameContainer;
        this.actionButton = actionButton;
        this.emojiButton = emojiButton;
        this.secondFrame = secondFrame;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.webView = webView;
        this.webviewCart = webView;
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the frame passed first to the constructor, which bind takes from the view it was
        // given.
        return frameContainer;
    }

    /**
     * Looks up the children in a fixed order: retry button, debug emoji button, no-connection
     * layout, fish progress bar, cart root, no-connection text, web view. When a lookup returns
     * null, the labelled block is left with id still holding that view's id, so the exception
     * names the first missing one. The root itself is cast to FrameLayout, which throws
     * ClassCastException for any other layout type.
     */
    public static CheckoutWebBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_retry;
            ButtonWithFont buttonRetry = rootView.findViewById(id);
            if (buttonRetry == null) {
                break missingId;
            }
            id = R.id.emoji_button_debug;
            EmojiButton emojiButtonDebug = rootView.findViewById(id);
            if (emojiButtonDebug == null) {
                break missingId;
            }
            id = R.id.layout_no_connection;
            FrameLayout layoutNoConnection = rootView.findViewById(id);
            if (layoutNoConnection == null) {
                break missingId;
            }
            id = R.id.progress_view_fish;
            FishProgressBar progressViewFish = rootView.findViewById(id);
            if (progressViewFish == null) {
                break missingId;
            }
            id = R.id.root_cart;
            ConstraintLayout rootCart = rootView.findViewById(id);
            if (rootCart == null) {
                break missingId;
            }
            id = R.id.text_no_connection;
            TextViewWithFont textNoConnection = rootView.findViewById(id);
            if (textNoConnection == null) {
                break missingId;
            }
            id = R.id.webview_cart;
            WebView webviewCart = rootView.findViewById(id);
            if (webviewCart == null) {
                break missingId;
            }
            // Arguments are positional: layoutNoConnection lands in secondFrame, rootCart in
            // contentLayout, and textNoConnection in titleText.
            return new CheckoutWebBinding((FrameLayout) rootView, buttonRetry, emojiButtonDebug, layoutNoConnection, progressViewFish, rootCart, textNoConnection, webviewCart);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
