// Small working replacement for the Google Places SDK's autocomplete prediction: built from a
// geocoded address line, whose first part is the primary text and the rest the secondary text.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String fullText;

    public AutocompletePrediction(String fullText) {
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return fullText;
    }

    /**
     * matchStyle is ignored in this stub, unlike the Places SDK, which applies it to the spans
     * matching the query.
     */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        return new SpannableString(fullText);
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        int comma = fullText.indexOf(',');
        return new SpannableString(comma < 0 ? fullText : fullText.substring(0, comma));
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        int comma = fullText.indexOf(',');
        return new SpannableString(comma < 0 ? "" : fullText.substring(comma + 1).trim());
    }
}
