package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.main.gopuff.presentation.common.widget.ButtonWithFont;

/** ViewBinding control container providing five buttons. */
public final class FiveButtonBinding implements androidx.viewbinding.ViewBinding {
    public final ButtonWithFont firstButton;

    public final ButtonWithFont secondButton;

    public final ButtonWithFont thirdButton;

    public final ButtonWithFont fourthButton;

    public final ButtonWithFont fifthButton;

    public final View firstDivider;

    public final View secondDivider;

    public final View thirdDivider;

    public final View fourthDivider;

    /**
     * The five ButtonWithFont and four View arguments each form a same-typed block. Only position
     * maps them to first through fifth and first through fourth.
     */
    public FiveButtonBinding(ConstraintLayout rootView,
                             ButtonWithFont firstButton,
                             ButtonWithFont secondButton,
                             ButtonWithFont thirdButton,
                             ButtonWithFont fourthButton,
                             ButtonWithFont fifthButton,
                             View firstDivider,
                             View secondDivider,
                             View thirdDivider,
                             View fourthDivider) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        // firstDivider is the seventh argument, after rootView and the five buttons.
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
    }
}
