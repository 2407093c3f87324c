/*
 * Binds a constraint-layout form with two buttons, an input field inside a TextInputLayout, and a
 * message text. The constructor renames primaryButton and secondaryButton to firstButton and
 * secondButton, and drops optionalTitle, so that title view is not reachable here. getRoot returns
 * the constraint layout.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/**
 * ViewBinding для формы с полем ввода и текстом.
 */
public final class TextFieldFormBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ButtonWithFont firstButton;

    public final ButtonWithFont secondButton;

    public final EditTextWithFont inputField;

    public final TextInputLayout inputLayout;

    public final TextViewWithFont messageText;

    /**
     * Takes seven parameters and stores six; the last, optionalTitle, is ignored.
     */
    public TextFieldFormBinding(ConstraintLayout rootView,
                                ButtonWithFont primaryButton,
                                ButtonWithFont secondaryButton,
                                EditTextWithFont inputField,
                                TextInputLayout inputLayout,
                                TextViewWithFont messageText,
                                TextViewWithFont optionalTitle) {
        this.firstButton = primaryButton;
        this.secondButton = secondaryButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.messageText = messageText;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
