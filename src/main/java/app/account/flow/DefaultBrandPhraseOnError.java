/*
 * Error fallback for brand phrase loading: any Throwable is swallowed and replaced by a phrase
 * with id 0 and the subscription banner string, the same default BrandPhraseSelector gives for an
 * empty list.
 */
package app.account.flow;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.BrandPhrase;

import io.reactivex.functions.Function;

public final class DefaultBrandPhraseOnError implements Function<Throwable, BrandPhrase> {

    public final BrandPhraseRepository repository;

    public DefaultBrandPhraseOnError(BrandPhraseRepository repository) {
        this.repository = repository;
    }

    @Override
    public BrandPhrase apply(Throwable throwable) {
        return new BrandPhrase(0L, repository.context.getString(R.string.label_subscription_banner));
    }

}
