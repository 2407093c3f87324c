/*
 * Enlarges the touch target of an immersive in-app message's close button. It reads the button's
 * hit rectangle in its parent's coordinates and grows it to the click-area width and height from
 * dimension resources. It then installs a TouchDelegate on the button's parent, so touches in the
 * larger area go to the button.
 */
package inappmessage.touch;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.RelativeLayout;

import com.appboy.ui.R$dimen;
import com.appboy.ui.inappmessage.views.AppboyInAppMessageImmersiveBaseView;

import java.util.Objects;

public final class CloseButtonTouchArea implements Runnable {
    public final AppboyInAppMessageImmersiveBaseView messageView;
    public final View closeButton;

    public CloseButtonTouchArea(AppboyInAppMessageImmersiveBaseView appboyInAppMessageImmersiveBaseView, View closeButton) {
        this.messageView = appboyInAppMessageImmersiveBaseView;
        this.closeButton = closeButton;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RelativeLayout view = this.messageView;
        View button = this.closeButton;
        Objects.requireNonNull(view);
        // Widen the button's hit rectangle to the configured click area, centered on the button.
        Rect rect = new Rect();
        button.getHitRect(rect);
        int clickAreaWidth = view.getContext().getResources()
                .getDimensionPixelSize(R$dimen.com_appboy_in_app_message_close_button_click_area_width);
        int clickAreaHeight = view.getContext().getResources()
                .getDimensionPixelSize(R$dimen.com_appboy_in_app_message_close_button_click_area_height);
        // Each inset is half the size gap and is applied on both sides. For example, a 48 by 48 px
        // area around a 24 by 24 px button at (100,100)-(124,124) gives 12 px insets and
        // (88,88)-(136,136). Integer division drops a pixel from odd gaps.
        int horizontalInset = (clickAreaWidth - rect.width()) / 2;
        int verticalInset = (clickAreaHeight - rect.height()) / 2;
        rect.top -= verticalInset;
        rect.bottom += verticalInset;
        rect.left -= horizontalInset;
        rect.right += horizontalInset;
        TouchDelegate delegate = new TouchDelegate(rect, button);
        ((View) button.getParent()).setTouchDelegate(delegate);
    }
}
