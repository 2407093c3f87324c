/*
 * Wraps a constraint layout holding two buttons, a logo image and two texts. inflate builds the
 * layout with no parent and passes its root to bind, which requires all five children to exist.
 * The constructor, however, keeps only the root and the two buttons, so the image and both texts
 * are checked for presence and then dropped.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;
import android.view.LayoutInflater;
import android.view.View;
import com.main.gopuff.R;

/**
 * ViewBinding для constraint-лейаута с двумя основными кнопками и вспомогательными элементами.
 */
public final class ConstraintButtonPairBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ButtonWithFont primaryButton;

    public final ButtonWithFont secondaryButton;

    /**
     * The last three parameters are accepted but not stored, so no field of this binding reaches
     * them.
     */
    public ConstraintButtonPairBinding(ConstraintLayout rootView,
                                       ButtonWithFont primaryButton,
                                       ButtonWithFont secondaryButton,
                                       ImageView fallbackImage,
                                       TextViewWithFont fallbackLabelStart,
                                       TextViewWithFont fallbackLabelEnd) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConstraintButtonPairBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated layout itself, unattached;
        // the caller adds getRoot() to a window or parent.
        return bind(inflater.inflate(R.layout.activity_version_not_supported, null, false));
    }

    /**
     * Checks the update button, visit-store button, logo image, message text and title text in
     * that order. The first null stops the search, and its id is named in the
     * NullPointerException. The update button becomes primaryButton and the visit-store button
     * becomes secondaryButton.
     */
    public static ConstraintButtonPairBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_update;
            ButtonWithFont buttonUpdate = rootView.findViewById(id);
            if (buttonUpdate == null) {
                break missingId;
            }
            id = R.id.button_visit_store;
            ButtonWithFont buttonVisitStore = rootView.findViewById(id);
            if (buttonVisitStore == null) {
                break missingId;
            }
            id = R.id.image_logo;
            ImageView imageLogo = rootView.findViewById(id);
            if (imageLogo == null) {
                break missingId;
            }
            id = R.id.text_message;
            TextViewWithFont textMessage = rootView.findViewById(id);
            if (textMessage == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextViewWithFont textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }
            return new ConstraintButtonPairBinding((ConstraintLayout) rootView, buttonUpdate, buttonVisitStore, imageLogo, textMessage, textTitle);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
