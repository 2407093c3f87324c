/*
 * Groups a constraint-layout header with two buttons, two dividers, an image, a content layout and
 * three texts. The constructor stores ten of its twelve arguments; labelText and secondaryImage
 * are accepted but not kept. getRoot returns the constraint layout passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/** ViewBinding header with image, texts and action buttons. */
public final class ProfileHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final View divider;

    public final ButtonWithFont firstButton;

    public final ButtonWithFont secondButton;

    public final View secondDivider;

    public final ImageView imageView;

    public final LinearLayout contentLayout;

    public final TextViewWithFont titleText;

    public final TextViewWithFont subtitleText;

    public final TextViewWithFont captionText;

    /**
     * labelText and secondaryImage sit between contentLayout and titleText. Callers must still
     * pass a value in those positions even though it is discarded.
     */
    public ProfileHeaderBinding(ConstraintLayout rootView,
                                View divider,
                                ButtonWithFont firstButton,
                                ButtonWithFont secondButton,
                                View secondDivider,
                                ImageView imageView,
                                LinearLayout contentLayout,
                                TextViewWithFont labelText,
                                ImageView secondaryImage,
                                TextViewWithFont titleText,
                                TextViewWithFont subtitleText,
                                TextViewWithFont captionText) {
        this.divider = divider;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.secondDivider = secondDivider;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
