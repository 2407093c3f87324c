/*
 * Picks which brand phrase to show from a fetched list and saves the choice in preferences, so
 * successive calls step through the list.
 */
package app.account.flow;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.BrandPhrase;

import java.util.List;

import io.reactivex.functions.Function;

public final class BrandPhraseSelector implements Function<List<? extends BrandPhrase>, BrandPhrase> {

    public final BrandPhraseRepository repository;

    public BrandPhraseSelector(BrandPhraseRepository repository) {
        this.repository = repository;
    }

    @Override
    public BrandPhrase apply(List<? extends BrandPhrase> brandPhrases) {
        // Select the brand phrase after the last shown one, wrapping around
        long current = repository.prefs.preferences.getLong("current_brand_phrase_id", -1L);
        int count = brandPhrases.size();
        int i = 0;
        while (i < count) {
            // Reaching the last index without a match also returns the first phrase. Example: with
            // ids [5, 7, 9], a stored 7 gives 9, while a stored 9 or the initial -1 gives 5.
            if (brandPhrases.get(i).id == current || i == count-1) {
                BrandPhrase next = brandPhrases.get(++i < count ? i : 0);
                repository.prefs.preferences.edit().putLong("current_brand_phrase_id", next.id).apply();
                return next;
            }
            i++;
        }
        // An empty list never enters the loop and gets the default banner text with id 0.
        return new BrandPhrase(0L, repository.context.getString(R.string.label_subscription_banner));
    }

}
