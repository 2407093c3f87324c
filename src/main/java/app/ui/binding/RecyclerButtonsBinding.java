/*
 * Holds a linear-layout root with two buttons, a RecyclerView and a title text. The constructor
 * stores all five arguments as given, and getRoot returns the linear layout, which is the view a
 * caller attaches. The list and buttons are reached only through their public fields.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/** ViewBinding for linear layout with text, RecyclerView and control buttons. */
public final class RecyclerButtonsBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final ButtonWithFont firstButton;

    public final ButtonWithFont secondButton;

    public final RecyclerView recyclerView;

    public final TextViewWithFont titleText;

    public RecyclerButtonsBinding(LinearLayout root,
                                  ButtonWithFont firstButton,
                                  ButtonWithFont secondButton,
                                  RecyclerView recyclerView,
                                  TextViewWithFont titleText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
