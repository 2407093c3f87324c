/*
 * Animation listener that keeps an image visible only while the animation runs: shown at start,
 * and set to INVISIBLE at the end, which still keeps its layout space.
 */
package app.recognizer.ui.dots;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.microblink.view.ocrResult.OcrResultDotsView;

public class ImageFadeListener implements Animation.AnimationListener {

    public final ImageView image;

    public ImageFadeListener(OcrResultDotsView dotsView, ImageView image) {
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
