/*
 * Binds a constraint-layout form with two buttons, an edit text, a TextInputLayout and two texts.
 * The constructor stores each argument in a generic field and again in an id-style alias, so each
 * of the six child views is reachable under two names. getRoot returns the constraint layout.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/** ViewBinding for form with text input and supporting buttons. */
public final class TextFormBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Alias of firstButton. buttonResendCode mirrors secondButton, editTextConfirmationCode
     * mirrors inputField, textEmailOrPhone mirrors titleText, textInputConfirmPhoneNumber mirrors
     * inputLayout, and textLabel mirrors messageText.
     */
    public final ButtonWithFont buttonConfirm;

    public final ButtonWithFont buttonResendCode;

    public final EditTextWithFont editTextConfirmationCode;

    public final TextViewWithFont textEmailOrPhone;

    public final TextInputLayout textInputConfirmPhoneNumber;

    public final TextViewWithFont textLabel;

    public final ButtonWithFont firstButton;

    public final ButtonWithFont secondButton;

    public final EditTextWithFont inputField;

    public final TextViewWithFont titleText;

    public final TextInputLayout inputLayout;

    public final TextViewWithFont messageText;

    /**
     * Argument order fixes both names at once: the second argument becomes both secondButton and
     * buttonResendCode.
     */
    public TextFormBinding(ConstraintLayout rootView,
                           ButtonWithFont firstButton,
                           ButtonWithFont secondButton,
                           EditTextWithFont inputField,
                           TextViewWithFont titleText,
                           TextInputLayout inputLayout,
                           TextViewWithFont messageText) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.inputField = inputField;
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.messageText = messageText;
        this.rootView = rootView;
        this.buttonConfirm = firstButton;
        this.buttonResendCode = secondButton;
        this.editTextConfirmationCode = inputField;
        this.textEmailOrPhone = titleText;
        this.textInputConfirmPhoneNumber = inputLayout;
        this.textLabel = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
