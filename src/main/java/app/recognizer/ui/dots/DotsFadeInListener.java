/*
 * Animation listener for a fade-in on an OcrResultHorizontalDotsView: it sets the view's j field
 * and shows an image while the animation plays, then hides the image at the end.
 */
package app.recognizer.ui.dots;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.microblink.view.ocrResult.OcrResultHorizontalDotsView;

public class DotsFadeInListener implements Animation.AnimationListener {

    public final OcrResultHorizontalDotsView dotsView;
    public final ImageView image;

    public DotsFadeInListener(OcrResultHorizontalDotsView dotsView, ImageView image) {
        this.dotsView = dotsView;
        this.image = image;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // j stays true after this animation ends; DotsFadeOutListener is what sets it back to
        // false.
        dotsView.j = true;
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
