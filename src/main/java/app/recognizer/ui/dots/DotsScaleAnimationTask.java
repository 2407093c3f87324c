/*
 * Runnable that first sets the X and Y scale of the first count dots in e_4 from scales, then sets
 * j and starts one animation on each of those dots.
 */
package app.recognizer.ui.dots;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.microblink.view.ocrResult.OcrResultHorizontalDotsView;

import java.util.List;

public class DotsScaleAnimationTask implements Runnable {

    public final OcrResultHorizontalDotsView dotsView;
    public final int count;
    public final float[] scales;
    public final List<Animation> animations;

    /**
     * count must not exceed the length of e_4 or scales or the size of animations, or run throws
     * an index exception; entry i of each belongs to dot i.
     */
    public DotsScaleAnimationTask(OcrResultHorizontalDotsView dotsView, int count, float[] scales,
                                  List<Animation> animations) {
        this.dotsView = dotsView;
        this.count = count;
        this.scales = scales;
        this.animations = animations;
    }

    @Override
    public void run() {
        for (int i = 0; i < count; ++i) {
            ImageView dot = dotsView.e_4[i];
            dot.setScaleX(scales[i]);
            dot.setScaleY(scales[i]);
        }

        dotsView.j = true;
        for (int i = 0; i < count; ++i) {
            dotsView.e_4[i].startAnimation(animations.get(i));
        }
    }

}
