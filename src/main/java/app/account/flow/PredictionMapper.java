/*
 * Converts Places autocomplete predictions into PlaceSuggestionEntity items in the input order; an
 * empty input yields an empty list. INSTANCE can be shared because the mapper keeps no state.
 */
package app.account.flow;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import app.logging.PlaceSuggestionEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public final class PredictionMapper implements Function<List<? extends AutocompletePrediction>, List<PlaceSuggestionEntity>> {

    public static final Function<List<? extends AutocompletePrediction>, List<PlaceSuggestionEntity>> INSTANCE = new PredictionMapper();

    @Override
    public List<PlaceSuggestionEntity> apply(List<? extends AutocompletePrediction> autocompletePredictions) {

        List<PlaceSuggestionEntity> suggestions = new ArrayList<>();

        for (AutocompletePrediction prediction : autocompletePredictions) {
            PlaceSuggestionEntity suggestion = new PlaceSuggestionEntity(
                prediction.getPlaceId(),
                prediction.getPrimaryText(null).toString(),
                prediction.getSecondaryText(null).toString(),
                prediction.getFullText(null).toString()
                );
            suggestions.add(suggestion);
        }

        return suggestions;
    }

}
