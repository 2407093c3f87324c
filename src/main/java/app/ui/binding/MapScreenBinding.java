package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;
import com.main.gopuff.presentation.common.widget.MapContainerView;

/** ViewBinding for screen with map, list and floating action button. */
public final class MapScreenBinding implements androidx.viewbinding.ViewBinding {
    public final EmojiAppCompatButton actionButton;

    public final FloatingActionButton floatingButton;

    public final ConstraintLayout contentLayout;

    public final EditTextWithFont firstField;

    public final EditTextWithFont secondField;

    public final View topDivider;

    public final View bottomDivider;

    public final ImageView imageView;

    public final RelativeLayout overlayLayout;

    public final MapContainerView mapContainer;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    /**
     * rootView and contentLayout are both ConstraintLayout. firstField/secondField,
     * topDivider/bottomDivider and imageView/optionalIcon also pair up by type, so swapping either
     * member of a pair compiles.
     */
    public MapScreenBinding(ConstraintLayout rootView,
                            EmojiAppCompatButton emojiButton,
                            FloatingActionButton floatingButton,
                            ConstraintLayout contentLayout,
                            EditTextWithFont firstField,
                            EditTextWithFont secondField,
                            FragmentContainerView fragmentContainer,
                            View topDivider,
                            View bottomDivider,
                            ImageView imageView,
                            ImageView optionalIcon,
                            RelativeLayout overlayLayout,
                            MapContainerView mapContainer,
                            ProgressBar progressBar,
                            RecyclerView recyclerView,
                            TextInputLayout inputLayout) {
        // actionButton holds the emojiButton argument, an EmojiAppCompatButton.
        this.actionButton = emojiButton;
        this.floatingButton = floatingButton;
        // contentLayout is the second ConstraintLayout argument. rootView, passed first, has the
        // same type.
        this.contentLayout = contentLayout;
        this.firstField = firstField;
        this.secondField = secondField;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        // imageView takes the first of the two ImageView arguments, not optionalIcon.
        this.imageView = imageView;
        this.overlayLayout = overlayLayout;
        this.mapContainer = mapContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
