/*
 * Animation listener that shows an image when the animation starts and makes it INVISIBLE, keeping
 * its layout space, when it ends; repeats change nothing.
 */
package app.recognizer.ui.dots;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.microblink.view.ocrResult.OcrResultHorizontalDotsView;

public class ImageVisibilityListener implements Animation.AnimationListener {

    public final ImageView image;

    public ImageVisibilityListener(OcrResultHorizontalDotsView dotsView, ImageView image) {
        this.image = image;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        image.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        image.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
