/*
 * Runnable that shows the viewfinder overlay: it sets the image and text, makes both visible and
 * tints the shape view with the given color.
 */
package app.recognizer.ui.viewfinder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.microblink.view.viewfinder.ViewfinderShapeView;

public final class ViewfinderShowTask implements Runnable {
    public final ViewfinderHolder holder;
    public final Drawable drawable;
    public final CharSequence text;
    public final int color;

    public ViewfinderShowTask(ViewfinderHolder holder, Drawable drawable, CharSequence text, int color) {
        this.holder = holder;
        this.drawable = drawable;
        this.text = text;
        this.color = color;
    }

    public final void run() {
        this.holder.imageView.setImageDrawable(this.drawable);
        this.holder.textView.setText(this.text);
        this.holder.textView.setVisibility(View.VISIBLE);
        this.holder.imageView.setVisibility(View.VISIBLE);
        // color is a resource id, resolved through the shape view's context into an actual color
        // value.
        this.holder.shapeView.setInnerColor(this.holder.shapeView.getContext().getColor(this.color));
        ViewfinderShapeView shapeView = this.holder.shapeView;
        // Resetting inner alpha to 0.67 and both view alphas to 1 undoes ViewfinderHideTask's
        // fade, which leaves all three at zero.
        shapeView.setInnerAlpha(0.67f);
        this.holder.textView.setAlpha(1.0f);
        this.holder.imageView.setAlpha(1.0f);
    }
}
