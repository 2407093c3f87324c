/*
 * Base RecyclerView adapter that holds state for row animation: last animated position, an on/off
 * flag, a duration and a linear interpolator.
 */
package app.ui.recycler;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimatedAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * -1 means no position has been recorded yet.
     */
    public int lastPosition = -1;
    public boolean animateOnBind;
    public int animationDuration = 300;
    public final Interpolator interpolator = new LinearInterpolator();
}
