package ui.reticle.overlay;

import android.widget.TextView;

import sdk.core.ui.overlay.components.instructions.TextStyle;

/**
 * Defines the text style for the text view which is displayed inside snackbar.
 */
public class FlashlightWarningTextStyle implements TextStyle {

    public final ReticleOverlay overlay;

    public FlashlightWarningTextStyle(final ReticleOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void apply(final TextView view) {
        // Adds 4 pixels between lines and keeps the spacing multiplier at 1.
        view.setLineSpacing(4.0F, 1.0F);
        // Reads attributes at apply time, so createOverlay must already have set them.
        view.setTextAppearance(view.getContext(), overlay.attributes.flashlightWarningTextAppearance);
    }
}
