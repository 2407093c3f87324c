/*
 * Binds a constraint layout holding four buttons, each exposed under a positional name and an
 * id-style alias. The constructor maps firstButton to buttonCancel, secondButton to
 * buttonDeletePhoto, thirdButton to buttonSelectPhoto and fourthButton to buttonTakePhoto, so both
 * naming styles see the same view objects. getRoot returns the constraint layout.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.main.gopuff.presentation.common.widget.ButtonWithFont;

/** ViewBinding container with four buttons. */
public final class FourButtonBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ButtonWithFont buttonCancel;

    public final ButtonWithFont buttonDeletePhoto;

    public final ButtonWithFont buttonSelectPhoto;

    public final ButtonWithFont buttonTakePhoto;

    public final ButtonWithFont firstButton;

    public final ButtonWithFont secondButton;

    public final ButtonWithFont thirdButton;

    public final ButtonWithFont fourthButton;

    /**
     * Argument order fixes the aliases: swapping two buttons here swaps both of their names at
     * once.
     */
    public FourButtonBinding(ConstraintLayout rootView,
                             ButtonWithFont firstButton,
                             ButtonWithFont secondButton,
                             ButtonWithFont thirdButton,
                             ButtonWithFont fourthButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.rootView = rootView;
        this.buttonCancel = firstButton;
        this.buttonDeletePhoto = secondButton;
        this.buttonSelectPhoto = thirdButton;
        this.buttonTakePhoto = fourthButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
