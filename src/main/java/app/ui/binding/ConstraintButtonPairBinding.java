package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/**
 * ViewBinding для constraint-лейаута с двумя основными кнопками и вспомогательными элементами.
 */
public final class ConstraintButtonPairBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ButtonWithFont primaryButton;

    public final ButtonWithFont secondaryButton;

    /**
     * primaryButton and secondaryButton share a type, so their order at the call site alone
     * decides which field holds which button.
     */
    public ConstraintButtonPairBinding(ConstraintLayout rootView,
                                       ButtonWithFont primaryButton,
                                       ButtonWithFont secondaryButton,
                                       ImageView fallbackImage,
                                       TextViewWithFont fallbackLabelStart,
                                       TextViewWithFont fallbackLabelEnd) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
