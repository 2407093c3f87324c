/*
 * Binds a constraint layout with five buttons and four divider views. bind looks up each child by
 * id, stops at the first missing one, and passes the views to the constructor in lookup order. The
 * constructor fills positional fields (firstButton to fifthButton, firstDivider to fourthDivider)
 * and also id-named fields that point at the same objects, so every button is reachable under two
 * names.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.R;

/** ViewBinding control container providing five buttons. */
public final class FiveButtonBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Same object as firstButton. The five id-named button fields mirror firstButton through
     * fifthButton in order.
     */
    public final ButtonWithFont btnLogOut;

    public final ButtonWithFont buttonChangeEmail;

    public final ButtonWithFont buttonChangePhone;

    public final ButtonWithFont buttonDeveloperSettings;

    public final ButtonWithFont buttonSubscribeManage;

    /**
     * Same object as fourthDivider; the first three dividers have no id-named alias.
     */
    public final View divider4;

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
     * Assigns the positional fields first and then the aliases from the same arguments, so each
     * pair of fields refers to one view and shares all of its state.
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
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.rootView = rootView;
        this.btnLogOut = firstButton;
        this.buttonChangeEmail = secondButton;
        this.buttonChangePhone = thirdButton;
        this.buttonDeveloperSettings = fourthButton;
        this.buttonSubscribeManage = fifthButton;
        this.divider4 = fourthDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the log-out, change-email, change-phone, developer-settings and subscribe-manage
     * buttons, then divider1 to divider4. For example, if divider3 is absent, eight lookups
     * succeed, the ninth breaks out, and the message names divider3's resource. The root is cast
     * to ConstraintLayout.
     */
    public static FiveButtonBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_log_out;
            ButtonWithFont btnLogOut = rootView.findViewById(id);
            if (btnLogOut == null) {
                break missingId;
            }
            id = R.id.button_change_email;
            ButtonWithFont buttonChangeEmail = rootView.findViewById(id);
            if (buttonChangeEmail == null) {
                break missingId;
            }
            id = R.id.button_change_phone;
            ButtonWithFont buttonChangePhone = rootView.findViewById(id);
            if (buttonChangePhone == null) {
                break missingId;
            }
            id = R.id.button_developer_settings;
            ButtonWithFont buttonDeveloperSettings = rootView.findViewById(id);
            if (buttonDeveloperSettings == null) {
                break missingId;
            }
            id = R.id.button_subscribe_manage;
            ButtonWithFont buttonSubscribeManage = rootView.findViewById(id);
            if (buttonSubscribeManage == null) {
                break missingId;
            }
            id = R.id.divider1;
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.divider2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }
            id = R.id.divider3;
            View divider3 = rootView.findViewById(id);
            if (divider3 == null) {
                break missingId;
            }
            id = R.id.divider4;
            View divider4 = rootView.findViewById(id);
            if (divider4 == null) {
                break missingId;
            }
            // divider1 becomes firstDivider, and divider4 becomes both fourthDivider and divider4.
            return new FiveButtonBinding((ConstraintLayout) rootView, btnLogOut, buttonChangeEmail, buttonChangePhone, buttonDeveloperSettings, buttonSubscribeManage, divider1, divider2, divider3, divider4);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
