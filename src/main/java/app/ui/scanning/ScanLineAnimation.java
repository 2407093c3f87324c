/*
 * Moves the scan-line image down the scan rectangle as the animation advances. At fraction f its y
 * is scanRectOffset plus f times the rectangle height.
 */
package app.ui.scanning;

import android.graphics.RectF;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.microblink.documentscanflow.ui.view.ScanFrameLayout;

import app.resources.ScanViewIds;

public final class ScanLineAnimation extends Animation {
    public final ScanFrameLayout frameLayout;

    public ScanLineAnimation(ScanFrameLayout scanFrameLayout) {
        this.frameLayout = scanFrameLayout;
    }

    @Override
    public void applyTransformation(float f, Transformation transformation) {
        RectF rectF = this.frameLayout.scanRect;
        float height = rectF.height() * f;
        ImageView imageView = (ImageView) this.frameLayout.findCachedViewById(ScanViewIds.scanLineImg);
        imageView.setY(this.frameLayout.scanRectOffset + height);
    }
}
