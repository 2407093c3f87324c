/*
 * Resolves from a style the seven drawables the verification overlay needs: torch on and off, exit
 * button, front and back splash images, and front and back instruction icons. Each drawable is
 * read in the constructor through the base provider's getDrawableAttr with an index constant. A
 * default scan box style is passed to the base constructor alongside the caller's style resource.
 * getAttrIds returns the attribute array those index constants belong to.
 */
package app.overlay.documentverification;

import android.content.Context;
import android.graphics.drawable.Drawable;

import overlay.presenter.StyledDrawableProvider;
import app.res.BlinkIdStyleable;
import app.res.OverlayStyles;

public class ScanBoxOverlay extends StyledDrawableProvider {


    public final Drawable torchOnDrawable;

    public final Drawable torchOffDrawable;

    public final Drawable exitScanDrawable;

    public final Drawable frontSideSplashDrawable;
    public final Drawable backSideSplashDrawable;

    public final Drawable frontSideInstructionsDrawable;

    public final Drawable backSideInstructionsDrawable;

    /**
     * All seven fields are final and assigned here once, so the drawables stay fixed for this
     * instance after construction.
     */
    public ScanBoxOverlay(Context ctx, int styleResourceId) {
        super(ctx, styleResourceId, OverlayStyles.MB_default_scan_box_overlay_style);
        torchOnDrawable = getDrawableAttr(BlinkIdStyleable.BlinkIdScanBoxOverlay_mb_torchOnDrawable);
        torchOffDrawable = getDrawableAttr(BlinkIdStyleable.BlinkIdScanBoxOverlay_mb_torchOffDrawable);
        exitScanDrawable = getDrawableAttr(BlinkIdStyleable.BlinkIdScanBoxOverlay_mb_exitScanDrawable);
        frontSideSplashDrawable = getDrawableAttr(BlinkIdStyleable.BlinkIdScanBoxOverlay_mb_frontSideSplashDrawable);
        backSideSplashDrawable = getDrawableAttr(BlinkIdStyleable.BlinkIdScanBoxOverlay_mb_backSideSplashDrawable);
        frontSideInstructionsDrawable = getDrawableAttr(BlinkIdStyleable.BlinkIdScanBoxOverlay_mb_frontSideInstructionsDrawable);
        backSideInstructionsDrawable = getDrawableAttr(BlinkIdStyleable.BlinkIdScanBoxOverlay_mb_backSideInstructionsDrawable);
    }

    @Override
    public final int[] getAttrIds() {
        return BlinkIdStyleable.BlinkIdScanBoxOverlay;
    }

}
