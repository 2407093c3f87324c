package app.recognizer.ui.events;

import com.microblink.image.highres.HighResImageWrapper;

public interface HighResListener {
    /**
     * Called with a high-resolution image inside a wrapper.
     */
    void onImage(HighResImageWrapper imageWrapper);
}
