/*
 * Holds a linear-layout root with an included bar binding, two buttons and a footer layout. The
 * constructor stores the fallbackRoot argument as footer and does not keep fallbackLabel, so that
 * text view is not reachable through this object. getRoot returns the outer linear layout, not the
 * footer.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/**
 * ViewBinding для линейного лейаута с включённой панелью и двумя кнопками.
 */
public final class LinearButtonPairBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    /**
     * A nested binding object, typed as IncludedBarBinding rather than as a view.
     */
    public final IncludedBarBinding includedBar;

    public final ButtonWithFont primaryButton;

    public final ButtonWithFont secondaryButton;

    public final LinearLayout footer;

    public LinearButtonPairBinding(LinearLayout rootView,
                                   IncludedBarBinding includedBar,
                                   ButtonWithFont primaryButton,
                                   ButtonWithFont secondaryButton,
                                   LinearLayout fallbackRoot,
                                   TextViewWithFont fallbackLabel) {
        this.rootView = rootView;
        this.includedBar = includedBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footer = fallbackRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
