/*
 * Binds a constraint-layout screen with a map area, an address entry section, a suggestions list
 * with a progress bar, and two buttons. bind looks up fifteen children by id, throws for the first
 * missing one, and passes them positionally to a sixteen-parameter constructor. The constructor
 * stores twelve children under generic names and eight of them also under id-style aliases. The
 * fragment container, pin image and address text input layout are required by bind but not stored.
 */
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
import com.main.gopuff.R;

/** ViewBinding for screen with map, list and floating action button. */
public final class MapScreenBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Same object as actionButton. Each id-style field from here down to
     * recyclerAddressSuggestions mirrors one generic field below.
     */
    public final EmojiAppCompatButton buttonConfirm;

    public final FloatingActionButton buttonMyLocation;

    public final EditTextWithFont editTextAddress;

    public final EditTextWithFont editTextApt;

    public final ImageView imageMapTip;

    public final RelativeLayout layoutAddressSuggestionsWrapper;

    public final ProgressBar progressBarParseAddress;

    public final RecyclerView recyclerAddressSuggestions;

    /**
     * Comes from the emojiButton parameter, which bind fills with the confirm button.
     */
    public final EmojiAppCompatButton actionButton;

    public final FloatingActionButton floatingButton;

    /**
     * The container_address layout. It has no id-style alias, and neither do topDivider,
     * bottomDivider and mapContainer.
     */
    public final ConstraintLayout contentLayout;

    public final EditTextWithFont firstField;

    public final EditTextWithFont secondField;

    /**
     * Holds gradient_top: bind looks up gradientBottom first but passes gradientTop first.
     */
    public final View topDivider;

    public final View bottomDivider;

    /**
     * Holds the map-tip image; the pin image that bind finds goes to optionalIcon and is not
     * stored.
     */
    public final ImageView imageView;

    public final RelativeLayout overlayLayout;

    public final MapContainerView mapContainer;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    /**
     * Takes sixteen parameters, three of which (fragmentContainer, optionalIcon, inputLayout) are
     * not stored.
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
        this.actionButton = emojiButton;
        this.floatingButton = floatingButton;
        this.contentLayout = contentLayout;
        this.firstField = firstField;
        this.secondField = secondField;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.imageView = imageView;
        this.overlayLayout = overlayLayout;
        this.mapContainer = mapContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
        this.buttonConfirm = emojiButton;
        this.buttonMyLocation = floatingButton;
        this.editTextAddress = firstField;
        this.editTextApt = secondField;
        this.imageMapTip = imageView;
        this.layoutAddressSuggestionsWrapper = overlayLayout;
        this.progressBarParseAddress = progressBar;
        this.recyclerAddressSuggestions = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in alphabetical order of id name. For example, if only image_pin is absent, nine
     * lookups succeed and the exception names image_pin, the tenth. The root is cast to
     * ConstraintLayout.
     */
    public static MapScreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_confirm;
            EmojiAppCompatButton buttonConfirm = rootView.findViewById(id);
            if (buttonConfirm == null) {
                break missingId;
            }
            id = R.id.button_my_location;
            FloatingActionButton buttonMyLocation = rootView.findViewById(id);
            if (buttonMyLocation == null) {
                break missingId;
            }
            id = R.id.container_address;
            ConstraintLayout containerAddress = rootView.findViewById(id);
            if (containerAddress == null) {
                break missingId;
            }
            id = R.id.edit_text_address;
            EditTextWithFont editTextAddress = rootView.findViewById(id);
            if (editTextAddress == null) {
                break missingId;
            }
            id = R.id.edit_text_apt;
            EditTextWithFont editTextApt = rootView.findViewById(id);
            if (editTextApt == null) {
                break missingId;
            }
            id = R.id.fragment_map;
            FragmentContainerView fragmentMap = rootView.findViewById(id);
            if (fragmentMap == null) {
                break missingId;
            }
            id = R.id.gradient_bottom;
            View gradientBottom = rootView.findViewById(id);
            if (gradientBottom == null) {
                break missingId;
            }
            id = R.id.gradient_top;
            View gradientTop = rootView.findViewById(id);
            if (gradientTop == null) {
                break missingId;
            }
            id = R.id.image_map_tip;
            ImageView imageMapTip = rootView.findViewById(id);
            if (imageMapTip == null) {
                break missingId;
            }
            id = R.id.image_pin;
            ImageView imagePin = rootView.findViewById(id);
            if (imagePin == null) {
                break missingId;
            }
            id = R.id.layout_address_suggestions_wrapper;
            RelativeLayout layoutAddressSuggestionsWrapper = rootView.findViewById(id);
            if (layoutAddressSuggestionsWrapper == null) {
                break missingId;
            }
            id = R.id.map_container;
            MapContainerView mapContainer = rootView.findViewById(id);
            if (mapContainer == null) {
                break missingId;
            }
            id = R.id.progress_bar_parse_address;
            ProgressBar progressBarParseAddress = rootView.findViewById(id);
            if (progressBarParseAddress == null) {
                break missingId;
            }
            id = R.id.recycler_address_suggestions;
            RecyclerView recyclerAddressSuggestions = rootView.findViewById(id);
            if (recyclerAddressSuggestions == null) {
                break missingId;
            }
            id = R.id.text_input_address;
            TextInputLayout textInputAddress = rootView.findViewById(id);
            if (textInputAddress == null) {
                break missingId;
            }
            // The argument order matches the lookup order except for the two gradients, which are
            // swapped so that gradientTop lands in topDivider.
            return new MapScreenBinding((ConstraintLayout) rootView, buttonConfirm, buttonMyLocation, containerAddress, editTextAddress, editTextApt, fragmentMap, gradientTop, gradientBottom, imageMapTip, imagePin, layoutAddressSuggestionsWrapper, mapContainer, progressBarParseAddress, recyclerAddressSuggestions, textInputAddress);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
