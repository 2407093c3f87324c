package app.animation;

import android.view.animation.Interpolator;

public final class OscillatingInterpolator implements Interpolator {
    // Rises from 0 to 1 at the midpoint and falls back to 0 at the end
    @Override
    public float getInterpolation(float f) {
        // f=0.25 gives cos(1.5π)=0, so 0.5. f=0.5 gives cos(2π)=1, so 1.
        return (float) (Math.cos((f * 2 + 1) * Math.PI) / 2.0f) + 0.5f;
    }
}
