/*
 * Resolves the torch-on, torch-off and exit drawables for the document overlay from a style
 * resource, passing a default simple box style alongside the caller's to the base provider.
 * getAttrIds supplies the attribute array that the index constants read in the constructor belong
 * to.
 */
package app.overlay.document;

import android.content.Context;
import android.graphics.drawable.Drawable;

import overlay.presenter.StyledDrawableProvider;
import app.res.BlinkIdStyleable;
import app.res.OverlayStyles;

public class SimpleBoxOverlay extends StyledDrawableProvider {

    public final Drawable torchOnDrawable;

    public final Drawable torchOffDrawable;

    public final Drawable exitScanDrawable;

    public SimpleBoxOverlay(Context ctx, int styleResourceId) {
        super(ctx, styleResourceId, OverlayStyles.MB_default_simple_box_overlay_style);
        torchOnDrawable = getDrawableAttr(BlinkIdStyleable.BlinkIdSimpleBoxOverlay_mb_torchOnDrawable);
        torchOffDrawable = getDrawableAttr(BlinkIdStyleable.BlinkIdSimpleBoxOverlay_mb_torchOffDrawable);
        exitScanDrawable = getDrawableAttr(BlinkIdStyleable.BlinkIdSimpleBoxOverlay_mb_exitScanDrawable);
    }

    @Override
    public final int[] getAttrIds() {
        return BlinkIdStyleable.BlinkIdSimpleBoxOverlay;
    }

}
