/*
 * Animation listener for a fade-out: the image is visible while it runs, and at the end the image
 * is hidden, the dots view's j field is cleared and a call to its a method is queued on the
 * handler.
 */
package app.recognizer.ui.dots;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.microblink.view.ocrResult.OcrResultHorizontalDotsView;

public class DotsFadeOutListener implements Animation.AnimationListener {

    public final OcrResultHorizontalDotsView dotsView;
    public final ImageView image;
    public final Handler handler;

    public DotsFadeOutListener(OcrResultHorizontalDotsView dotsView, ImageView image,
                               Handler handler) {
        this.dotsView = dotsView;
        this.image = image;
        this.handler = handler;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        image.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        image.setVisibility(View.INVISIBLE);
        dotsView.j = false;
        // Posts only while the thread of the handler's looper is still alive, so nothing is queued
        // to a thread that has ended; otherwise a() is skipped.
        if (handler.getLooper().getThread().isAlive()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dotsView.a();
                }
            });
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
