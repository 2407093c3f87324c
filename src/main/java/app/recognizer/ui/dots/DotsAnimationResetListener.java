/*
 * Animation listener that clears the k field of an OcrResultDotsView when the animation ends; the
 * start and repeat callbacks do nothing.
 */
package app.recognizer.ui.dots;

import android.view.animation.Animation;

import com.microblink.view.ocrResult.OcrResultDotsView;

public class DotsAnimationResetListener implements Animation.AnimationListener {

    public final OcrResultDotsView dotsView;

    public DotsAnimationResetListener(OcrResultDotsView dotsView) {
        this.dotsView = dotsView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs only once the animation has finished, never at its start.
        dotsView.k = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
