/*
 * Runnable that fades the viewfinder out: the shape view's inner alpha and the alpha of the text
 * and image views animate to zero together over one duration, and when the set ends the views are
 * hidden and the optional end action runs. It undoes what ViewfinderShowTask sets up.
 */
package app.recognizer.ui.viewfinder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.microblink.view.viewfinder.ViewfinderShapeView;

import java.util.ArrayList;

public final class ViewfinderHideTask implements Runnable {

    public final ViewfinderHolder holder;
    public final long duration;
    public final Runnable endAction;

    public ViewfinderHideTask(ViewfinderHolder holder, long duration, Runnable endAction) {
        this.holder = holder;
        this.duration = duration;
        this.endAction = endAction;
    }

    public final void run() {
        ViewfinderShapeView shapeView = this.holder.shapeView;
        long animDuration = this.duration;


        // hides the views once the fade-out has finished
        final Runnable hideViews = new Runnable() {
            public final void run() {
                holder.shapeView.setInnerAlpha(0.0f);
                // Visibility 4 is View.INVISIBLE, so the views keep their layout space; their
                // alpha stays at zero until a show task restores it.
                holder.imageView.setVisibility(4);
                holder.textView.setVisibility(4);
                Runnable runnable = endAction;
                if (runnable != null) {
                    runnable.run();
                }
            }
        };


        View[] viewArr = {this.holder.textView, this.holder.imageView};
        ArrayList<Animator> arrayList = new ArrayList<>();
        // The property name "innerAlpha" is resolved by reflection to setInnerAlpha, and the start
        // value 0.67 matches the inner alpha that ViewfinderShowTask sets.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(shapeView, "innerAlpha", new float[]{0.67f, 0.0f});
        ofFloat.setDuration(animDuration);
        arrayList.add(ofFloat);
        for (View view : viewArr) {
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f, 0.0f});
            ofFloat2.setDuration(animDuration);
            arrayList.add(ofFloat2);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(arrayList);
        animatorSet.addListener(new ViewfinderAnimationListener(hideViews));
        animatorSet.start();
    }
}
