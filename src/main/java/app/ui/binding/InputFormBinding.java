package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;
import com.main.gopuff.presentation.widget.InputField;

/**
 * ViewBinding for form with four input fields.
 */
public final class InputFormBinding implements androidx.viewbinding.ViewBinding {
    public final ButtonWithFont firstButton;

    public final ButtonWithFont secondButton;

    public final View divider;

    public final EditTextWithFont firstField;

    public final EditTextWithFont secondField;

    public final EditTextWithFont thirdField;

    public final EditTextWithFont fourthField;

    public final ImageView logoImage;

    public final InputField firstInput;

    public final InputField secondInput;

    public final InputField thirdInput;

    public final InputField fourthInput;

    public final LinearLayout formLayout;

    public final ScrollView scrollView;

    public final TextViewWithFont titleText;

    public final TextViewWithFont subtitleText;

    /**
     * The two buttons, the four EditTextWithFont fields and the four InputField widgets each share
     * a type within their group. Their order alone maps them to the ordinal fields.
     */
    public InputFormBinding(LinearLayout rootView,
                            ButtonWithFont firstButton,
                            ButtonWithFont secondButton,
                            View divider,
                            EditTextWithFont firstField,
                            EditTextWithFont secondField,
                            EditTextWithFont thirdField,
                            EditTextWithFont fourthField,
                            ImageView optionalImage,
                            ImageView logoImage,
                            InputField firstInput,
                            InputField secondInput,
                            InputField thirdInput,
                            InputField fourthInput,
                            LinearLayout contentLayout,
                            ScrollView scrollView,
                            TextViewWithFont primaryTitle,
                            TextViewWithFont optionalSubtitle,
                            TextViewWithFont supportText,
                            TextViewWithFont extraLabel) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.divider = divider;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        // logoImage takes the second ImageView argument. optionalImage, passed just before it, has
        // the same type.
        this.logoImage = logoImage;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        // formLayout is filled from the contentLayout argument.
        this.formLayout = contentLayout;
        this.scrollView = scrollView;
        // titleText comes from primaryTitle. subtitleText comes from supportText, the third of
        // four TextViewWithFont arguments, not from optionalSubtitle.
        this.titleText = primaryTitle;
        this.subtitleText = supportText;
    }
}
