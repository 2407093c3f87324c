/*
 * Sizes the graphic bound of a modal in-app message to the largest rectangle with the given aspect
 * ratio that fits in the space available. That space is the modal's measured size less the margin,
 * further capped by the given maximum width and height.
 */
package inappmessage.touch;

import android.view.View;
import android.widget.RelativeLayout;

import com.appboy.ui.R$id;
import com.appboy.ui.inappmessage.views.AppboyInAppMessageModalView;

public final class GraphicBoundsResizer implements Runnable {
    public final AppboyInAppMessageModalView messageView;
    public final int margin;
    public final int maxWidth;
    public final int maxHeight;
    public final double aspectRatio;

    public GraphicBoundsResizer(AppboyInAppMessageModalView appboyInAppMessageModalView, int margin, int maxWidth, int maxHeight, double aspectRatio) {
        this.messageView = appboyInAppMessageModalView;
        this.margin = margin;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.aspectRatio = aspectRatio;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RelativeLayout view = this.messageView;
        int margin = this.margin;
        int maxWidth = this.maxWidth;
        int maxHeight = this.maxHeight;
        double ratio = this.aspectRatio;
        // Measured sizes are 0 until the modal has been measured. The margin is subtracted once
        // from each dimension.
        double availableWidth = Math.min(view.getMeasuredWidth() - margin, maxWidth);
        double availableHeight = Math.min(view.getMeasuredHeight() - margin, maxHeight);
        View bound = view.findViewById(R$id.com_appboy_inappmessage_modal_graphic_bound);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bound.getLayoutParams();
        // Fit the graphic inside the available space while keeping its aspect ratio.
        int height;
        // The ratio is width over height. With 600 by 800 available (600/800 = 0.75), a ratio of
        // 1.5 is wider, giving width 600 and height 400. A ratio of 0.5 is taller, giving height
        // 800 and width 400.
        if (ratio >= availableWidth / availableHeight) {
            layoutParams.width = (int) availableWidth;
            height = (int) (availableWidth / ratio);
        } else {
            layoutParams.width = (int) (ratio * availableHeight);
            height = (int) availableHeight;
        }
        layoutParams.height = height;
        // The int casts truncate, so a side may come out up to one pixel short.
        bound.setLayoutParams(layoutParams);
    }
}
