/*
 * Runnable that starts animation i from the list on dot i of the view's e_4 array, for every
 * animation in the list.
 */
package app.recognizer.ui.dots;

import android.view.animation.Animation;

import com.microblink.view.ocrResult.OcrResultDotsView;

import java.util.List;

public class DotsStartAnimationTask implements Runnable {

    public final OcrResultDotsView dotsView;

    public final List<Animation> animations;

    public DotsStartAnimationTask(OcrResultDotsView dotsView, List<Animation> animations) {
        this.dotsView = dotsView;
        this.animations = animations;
    }

    @Override
    public void run() {
        // The list size sets the loop count, so e_4 needs at least that many entries.
        for (int i = 0; i < animations.size(); ++i) {
            dotsView.e_4[i].startAnimation(animations.get(i));
        }
    }

}
