// Plain stand-in for the BlinkID UI library's scan frame (not served): the frame's scan rectangle
// and offset, and a scan line image that its animation moves across the rectangle.
package com.microblink.documentscanflow.ui.view;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.resources.ScanViewIds;
import app.ui.scanning.ScanLineAnimation;

public class ScanFrameLayout extends FrameLayout {
    public RectF scanRect = new RectF();
    public float scanRectOffset;
    public Animation scanLineAnimation = new ScanLineAnimation(this);

    public ScanFrameLayout(Context context) {
        super(context);
        ImageView scanLine = new ImageView(context);
        scanLine.setId(ScanViewIds.scanLineImg);
        addView(scanLine);
    }

    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    public void hideScanLine() {
        scanLineAnimation.cancel();
        findViewById(ScanViewIds.scanLineImg).setVisibility(View.GONE);
    }
}
