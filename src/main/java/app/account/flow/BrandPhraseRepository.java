/*
 * Fetches the "subscription" brand phrases from the server and stores the list in preferences
 * under "brand_phrases" before handing it on. BrandPhraseSelector and DefaultBrandPhraseOnError
 * also read the prefs and context fields: the selector picks the phrase to show, and the error
 * handler falls back to a string resource.
 */
package app.account.flow;

import android.content.Context;

import com.main.gopuff.data.entity.BrandPhrase;
import com.main.gopuff.data.source.api.BrandPhrasesService;

import app.storage.prefs.PrefManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class BrandPhraseRepository {

    public final BrandPhrasesService brandPhrasesService;

    public final PrefManager prefs;

    public final Context context;

    public BrandPhraseRepository(BrandPhrasesService brandPhrasesService, PrefManager prefManager, Context context) {
        this.brandPhrasesService = brandPhrasesService;
        this.prefs = prefManager;
        this.context = context;
    }

    public final Single<List<BrandPhrase>> fetchBrandPhrases() {
        return brandPhrasesService.getBrandPhrases("subscription")
            .doOnSuccess(brandPhrases -> prefs.put("brand_phrases", brandPhrases))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
