/*
 * Caps the height of the full in-app message image so that the image and the text-and-button area
 * both fit in the parent. It reads the parent's height, the text area's vertical margins and
 * whether the message has buttons. It then writes the resulting height into the image's layout
 * params and asks both image views to relayout. Heights read before layout are 0, so the result
 * depends on running after layout.
 */
package inappmessage.layout.full;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.appboy.models.InAppMessageFull;
import com.appboy.models.InAppMessageImmersiveBase;
import com.appboy.ui.R$id;
import com.appboy.ui.inappmessage.views.AppboyInAppMessageFullView;
import com.appboy.ui.support.ViewUtils;

public final class MessageHeightAdjuster implements Runnable {
    public final View parentView;
    public final AppboyInAppMessageFullView fullView;
    public final InAppMessageFull inAppMessage;
    public final Context context;
    public final View imageView;

    public MessageHeightAdjuster(View parentView, AppboyInAppMessageFullView appboyInAppMessageFullView, InAppMessageFull inAppMessageFull, Context context, View imageView) {
        this.parentView = parentView;
        this.fullView = appboyInAppMessageFullView;
        this.inAppMessage = inAppMessageFull;
        this.context = context;
        this.imageView = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View parent = this.parentView;
        AppboyInAppMessageFullView view = this.fullView;
        InAppMessageImmersiveBase message = this.inAppMessage;
        Context ctx = this.context;
        View image = this.imageView;
        // The image gets at most half of the parent, less the text area's margins and the button row.
        int halfHeight = parent.getHeight() / 2;
        // The text area's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams textParams = (ViewGroup.MarginLayoutParams) view.findViewById(R$id.com_appboy_inappmessage_full_text_and_button_content_parent)
                .getLayoutParams();
        int reserved = textParams.bottomMargin + textParams.topMargin;
        // Buttons add a fixed 64 dp. For example, margins of 24 + 24 px with 64 dp at density 2
        // give 48 + 128 = 176 px reserved; with no buttons only 48 px is reserved.
        int reservedWithButtons = !message.getMessageButtons().isEmpty() ? reserved + (int) ViewUtils.convertDpToPixels(ctx, 64.0) : reserved;
        // With a 1600 px parent and 176 px reserved, the limit is 800 - 176 = 624. A 900 px image
        // is cut to 624, while a 500 px image keeps 500.
        int maxHeight = Math.min(image.getHeight(), halfHeight - reservedWithButtons);
        String tag = ViewUtils.TAG;
        ViewGroup.LayoutParams imageParams = image.getLayoutParams();
        imageParams.height = maxHeight;
        image.setLayoutParams(imageParams);
        image.requestLayout();
        view.mInAppMessageImageView.requestLayout();
    }
}
