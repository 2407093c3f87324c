/*
 * Holds the views of a constraint-layout screen: seven buttons, an action row, a divider, a
 * circular avatar image, a footer and three texts. The constructor maps its role-named parameters
 * onto positional fields, from profileButton as firstButton to supportButton as seventhButton,
 * with actionRow taken between the third and fourth buttons. It does not store optionalToolbar.
 * getRoot returns the constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ViewBinding for overview with avatar and multiple buttons.
 */
public final class ProfileBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ButtonWithFont firstButton;

    public final ButtonWithFont secondButton;

    public final ButtonWithFont thirdButton;

    /**
     * Sits between thirdButton and fourthButton in the parameter list, so from there on the
     * argument positions run one ahead of the button numbers.
     */
    public final LinearLayout actionRow;

    public final ButtonWithFont fourthButton;

    public final ButtonWithFont fifthButton;

    public final ButtonWithFont sixthButton;

    public final ButtonWithFont seventhButton;

    public final View divider;

    public final CircleImageView avatarImage;

    public final LinearLayout footerLayout;

    public final TextViewWithFont nameText;

    public final TextViewWithFont emailText;

    public final TextViewWithFont phoneText;

    /**
     * Parameter names describe each button's role while the fields are numbered: scheduleButton
     * becomes secondButton and notificationsButton becomes sixthButton. optionalToolbar is not
     * stored, so no field exposes a toolbar.
     */
    public ProfileBinding(ConstraintLayout rootView,
                          ButtonWithFont profileButton,
                          ButtonWithFont scheduleButton,
                          ButtonWithFont ordersButton,
                          LinearLayout actionRow,
                          ButtonWithFont favoritesButton,
                          ButtonWithFont paymentsButton,
                          ButtonWithFont notificationsButton,
                          ButtonWithFont supportButton,
                          View divider,
                          CircleImageView avatarImage,
                          Toolbar optionalToolbar,
                          LinearLayout footerLayout,
                          TextViewWithFont nameText,
                          TextViewWithFont emailText,
                          TextViewWithFont phoneText) {
        this.firstButton = profileButton;
        this.secondButton = scheduleButton;
        this.thirdButton = ordersButton;
        this.actionRow = actionRow;
        this.fourthButton = favoritesButton;
        this.fifthButton = paymentsButton;
        this.sixthButton = notificationsButton;
        this.seventhButton = supportButton;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.footerLayout = footerLayout;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
