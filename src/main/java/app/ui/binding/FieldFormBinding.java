/*
 * Binds a constraint-layout form with a text field, its input layout and a submit button. The
 * constructor stores the fallbackLayout argument as inputLayout and drops fallbackTitle, so the
 * title view is not reachable through this binding. getRoot returns the constraint layout.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/** ViewBinding for screen with text field and submit button. */
public final class FieldFormBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ButtonWithFont actionButton;

    public final EditTextWithFont inputField;

    /**
     * Filled from the fallbackLayout parameter; no parameter named inputLayout exists.
     */
    public final TextInputLayout inputLayout;

    public FieldFormBinding(ConstraintLayout rootView,
                            ButtonWithFont actionButton,
                            EditTextWithFont inputField,
                            TextInputLayout fallbackLayout,
                            TextViewWithFont fallbackTitle) {
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.inputLayout = fallbackLayout;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
