/*
 * Passes scan-line commands to a ScanFrameLayout. reset and finish both call the layout's own
 * hideScanLine. hideScanLine here instead cancels the layout's scanLineAnimation itself and sets
 * the cached scan-line image to GONE.
 */
package app.ui.scanline;

import android.view.View;
import android.widget.ImageView;

import com.microblink.documentscanflow.ui.view.ScanFrameLayout;

import app.resources.ScanViewIds;

public final class ScanLineController implements ScanLineControl {
    public final ScanFrameLayout frameLayout;

    public ScanLineController(ScanFrameLayout scanFrameLayout) {
        this.frameLayout = scanFrameLayout;
    }

    @Override
    public void reset() {
        this.frameLayout.hideScanLine();
    }

    @Override
    public void hideScanLine() {
        ScanFrameLayout layout = this.frameLayout;
        // The animation is cancelled before hiding, so no later frame moves the hidden image.
        layout.scanLineAnimation.cancel();
        ImageView scanLine = (ImageView) layout.findCachedViewById(ScanViewIds.scanLineImg);
        scanLine.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        this.frameLayout.hideScanLine();
    }
}
