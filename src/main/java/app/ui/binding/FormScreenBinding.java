/*
 * Gives typed access to a constraint-layout screen with footer and icon buttons, a list, a search
 * field, a progress bar and a frame container. The constructor receives sixteen views and keeps
 * twelve. Each kept child is stored under a positional name, and ten of them also under an
 * id-style name such as btnAddContact or viewContacts. toolbar, optionalImage, subtitleText and
 * tabsContainer are accepted and discarded.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;
import com.main.gopuff.presentation.common.widget.FishProgressBar;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/**
 * ViewBinding for full screen with toolbar, content list and action buttons.
 */
public final class FormScreenBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Alias of firstButton; both come from primaryFooterButton.
     */
    public final ButtonWithFont btnAddContact;

    public final ButtonWithFont btnSendHookups;

    public final ImageButton buttonAdd;

    public final ImageButton buttonEmpty;

    public final ButtonWithFont buttonRequestPermission;

    /**
     * Same LinearLayout as contentLayout.
     */
    public final LinearLayout layoutPermissions;

    public final FishProgressBar progressViewFish;

    public final TextViewWithFont textEmptyView;

    public final EditTextWithFont textSearch;

    public final ListView viewContacts;

    public final ConstraintLayout rootView;

    public final ButtonWithFont firstButton;

    public final ButtonWithFont secondButton;

    public final ImageButton firstIconButton;

    public final ImageButton secondIconButton;

    /**
     * Comes from the optionalLabel parameter, which is typed as a button and is also exposed as
     * buttonRequestPermission.
     */
    public final ButtonWithFont thirdButton;

    public final LinearLayout contentLayout;

    public final FishProgressBar progressBar;

    public final TextViewWithFont titleText;

    public final EditTextWithFont searchField;

    /**
     * The only kept child without an id-style twin.
     */
    public final FrameLayout frameContainer;

    public final ListView listView;

    /**
     * Parameter names do not always match the fields they fill: optionalLabel fills thirdButton,
     * and titleText also fills textEmptyView.
     */
    public FormScreenBinding(ConstraintLayout rootView,
                             Toolbar toolbar,
                             ButtonWithFont primaryFooterButton,
                             ButtonWithFont secondaryFooterButton,
                             ImageButton primaryIconButton,
                             ImageButton secondaryIconButton,
                             ButtonWithFont optionalLabel,
                             ImageView optionalImage,
                             LinearLayout contentLayout,
                             FishProgressBar progressBar,
                             TextViewWithFont titleText,
                             TextViewWithFont subtitleText,
                             EditTextWithFont searchField,
                             FrameLayout frameContainer,
                             TextViewWithFont tabsContainer,
                             ListView listView) {
        this.rootView = rootView;
        this.firstButton = primaryFooterButton;
        this.secondButton = secondaryFooterButton;
        this.firstIconButton = primaryIconButton;
        this.secondIconButton = secondaryIconButton;
        this.thirdButton = optionalLabel;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.searchField = searchField;
        this.frameContainer = frameContainer;
        this.listView = listView;
        this.btnAddContact = primaryFooterButton;
        this.btnSendHookups = secondaryFooterButton;
        this.buttonAdd = primaryIconButton;
        this.buttonEmpty = secondaryIconButton;
        this.buttonRequestPermission = optionalLabel;
        this.layoutPermissions = contentLayout;
        this.progressViewFish = progressBar;
        this.textEmptyView = titleText;
        this.textSearch = searchField;
        this.viewContacts = listView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
