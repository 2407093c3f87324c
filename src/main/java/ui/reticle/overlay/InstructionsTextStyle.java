/*
 * Styles the instructions text with 4 px of added line spacing and the text appearance from the
 * overlay's attributes.
 */
package ui.reticle.overlay;

import android.widget.TextView;

import sdk.core.ui.overlay.components.instructions.TextStyle;

/**
 * Defines the text style for the instructions text view.
 */
public class InstructionsTextStyle implements TextStyle {

    public final ReticleOverlay overlay;

    public InstructionsTextStyle(final ReticleOverlay style) {
        this.overlay = style;
    }

    @Override
    public void apply(final TextView view) {
        view.setLineSpacing(4.0F, 1.0F);
        // Attributes are read on each apply, so createOverlay must have set them first.
        view.setTextAppearance(view.getContext(), overlay.attributes.instructionsTextAppearance);
    }
}
