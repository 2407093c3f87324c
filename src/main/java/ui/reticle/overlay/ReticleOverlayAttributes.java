/*
 * Resolves every drawable, color and text appearance the reticle overlay uses from a custom style
 * resource, with the default reticle overlay style as fallback; the base provider supplies
 * styleAttributes and fallbackAttributes for the attribute ids returned by getAttrIds. All values
 * are read once in the constructor into final fields, after which both attribute arrays are
 * recycled, so the object holds a fixed copy of the resolved style.
 */
package ui.reticle.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;

import sdk.core.res.OverlayStyles;
import sdk.core.res.StyleableRes;
import overlay.presenter.StyledDrawableProvider;

public class ReticleOverlayAttributes extends StyledDrawableProvider {

    public final Drawable defaultDrawable;

    public final Drawable successDrawable;

    public final Drawable errorDrawable;

    public final Drawable progressDrawable;

    public final Drawable torchOnDrawable;

    public final Drawable torchOffDrawable;

    // Drawables used for cancel button
    public final Drawable exitScanDrawable;

    // Drawables used for animation
    public final Drawable cardFrontDrawable;

    public final Drawable cardBackDrawable;

    // Drawable used as the instructions background
    public final Drawable instructionsBackgroundDrawable;

    // attributes
    public final int instructionsTextAppearance;

    public final int pulseColor;

    public final int successFlashColor;

    public final Drawable flashlightWarningBackgroundDrawable;

    public final int flashlightWarningTextAppearance;

    public ReticleOverlayAttributes(final Context context, final int themeResourceId) {
        super(context, themeResourceId, OverlayStyles.MB_default_reticle_overlay_style);

        // Drawables are read through the base class's getDrawableAttr; the integer attributes
        // below use an explicit fallback instead.
        defaultDrawable = getDrawableAttr(StyleableRes.BlinkIdReticleOverlay_mb_reticleDefaultDrawable);
        successDrawable = getDrawableAttr(StyleableRes.BlinkIdReticleOverlay_mb_reticleSuccessDrawable);
        errorDrawable = getDrawableAttr(StyleableRes.BlinkIdReticleOverlay_mb_reticleErrorDrawable);
        progressDrawable = getDrawableAttr(StyleableRes.BlinkIdReticleOverlay_mb_progressDrawable);
        torchOnDrawable = getDrawableAttr(StyleableRes.BlinkIdReticleOverlay_mb_torchOnDrawable);
        torchOffDrawable = getDrawableAttr(StyleableRes.BlinkIdReticleOverlay_mb_torchOffDrawable);
        exitScanDrawable = getDrawableAttr(StyleableRes.BlinkIdReticleOverlay_mb_exitScanDrawable);
        cardFrontDrawable = getDrawableAttr(StyleableRes.BlinkIdReticleOverlay_mb_cardFrontDrawable);
        cardBackDrawable = getDrawableAttr(StyleableRes.BlinkIdReticleOverlay_mb_cardBackDrawable);
        instructionsBackgroundDrawable = getDrawableAttr(StyleableRes.BlinkIdReticleOverlay_mb_instructionsBackgroundDrawable);
        int attrRes;
        int value;
        // fall back to the default style when the custom style does not define the attribute
        attrRes = StyleableRes.BlinkIdReticleOverlay_mb_instructionsTextAppearance;
        // A result of 0 counts as not set, so the value is read again from the default style.
        value = styleAttributes.getResourceId(attrRes, 0);
        instructionsTextAppearance = value == 0 ? fallbackAttributes.getResourceId(attrRes, 0) : value;
        attrRes = StyleableRes.BlinkIdReticleOverlay_mb_pulseColor;
        value = styleAttributes.getColor(attrRes, 0);
        // A custom color whose int value is 0 is treated like an absent one and replaced by the
        // default style's color.
        pulseColor = value == 0 ? fallbackAttributes.getColor(attrRes, 0) : value;
        attrRes = StyleableRes.BlinkIdReticleOverlay_mb_successFlashColor;
        value = styleAttributes.getColor(attrRes, 0);
        successFlashColor = value == 0 ? fallbackAttributes.getColor(attrRes, 0) : value;
        flashlightWarningBackgroundDrawable = getDrawableAttr(StyleableRes.BlinkIdReticleOverlay_mb_flashlightWarningBackgroundDrawable);
        attrRes = StyleableRes.BlinkIdReticleOverlay_mb_flashlightWarningTextAppearance;
        value = styleAttributes.getResourceId(attrRes, 0);
        flashlightWarningTextAppearance = value == 0 ? fallbackAttributes.getResourceId(attrRes, 0) : value;
        // Recycling must be the last step, since neither array can be read afterwards.
        styleAttributes.recycle();
        fallbackAttributes.recycle();
    }

    @Override
    public final int[] getAttrIds() {
        // Tells the base class which styleable index set to resolve; every StyleableRes index read
        // above must belong to it.
        return StyleableRes.BlinkIdReticleOverlay;
    }

}
