/*
 * Handles the credit-card result for the subscription banner. With no cards or on error, the
 * banner is hidden. Otherwise it starts a second request that zips the current user with a brand
 * phrase, taken from the cached preference list when that list is non-empty and fetched otherwise.
 * SubscriptionStateZip reduces the pair to a SubscriptionAvailability, and SubscriptionObserver
 * then updates the presenter's state and view.
 */
package app.subscription;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.internal.operators.single.SingleZipArray;

import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import com.main.gopuff.data.entity.UserProfileEntity;

import app.storage.prefs.PrefManager;
import app.account.flow.BrandPhraseListType;
import app.account.flow.BrandPhraseRepository;
import app.account.flow.BrandPhraseSelector;
import app.account.flow.DefaultBrandPhraseOnError;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class CreditCardsObserver extends BasePresenter.SingleViewObserver {
    public final SubscriptionPresenter presenter;

    @Override
    public void onSuccess(Object value) {
        List creditCards = (List) value;
        if (creditCards.isEmpty()) {
            presenter.view.setBannerVisible(false);
        } else {
            Single<UserProfileEntity> user = presenter.usersRepository.fetchCurrentUser();
            BrandPhraseRepository brandPhrasesRepository = presenter.brandPhrasesRepository;
            Objects.requireNonNull(brandPhrasesRepository);
            Type type = new BrandPhraseListType().getType();
            PrefManager preferences = brandPhrasesRepository.prefs;
            // Reads the cached phrases stored under the brand_phrases key; a null or empty list
            // falls through to the remote fetch below.
            Collection brandPhrases = (List) preferences.get("brand_phrases", type);
            Single cachedOrRemote;
            if (brandPhrases != null && !brandPhrases.isEmpty()) {
                cachedOrRemote = new SingleJust<>(brandPhrases);
            } else {
                cachedOrRemote = brandPhrasesRepository.fetchBrandPhrases();
            }
            Single selectedPhrase = cachedOrRemote.map(new BrandPhraseSelector(brandPhrasesRepository));
            DefaultBrandPhraseOnError fallback = new DefaultBrandPhraseOnError(brandPhrasesRepository);
            // If fetching or selecting a phrase fails, the error is replaced by the value from
            // DefaultBrandPhraseOnError, so that failure does not reach the zip as an error.
            SingleOnErrorReturn brandPhrase = new SingleOnErrorReturn<>(selectedPhrase, fallback, null);
            SubscriptionStateZip zipper = new SubscriptionStateZip<>(presenter);
            io.reactivex.functions.Function zipFunction = io.reactivex.internal.functions.Functions.toFunction(zipper);
            SingleSource[] sources = {user, brandPhrase};
            // The zip emits only after both the user and the phrase succeed. Its disposable is
            // registered with the presenter by SubscriptionObserver.onSubscribe.
            new SingleZipArray<>(sources, zipFunction).subscribe(new SubscriptionObserver(presenter));
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.setBannerVisible(false);
    }

    public CreditCardsObserver(SubscriptionPresenter presenter, BaseView view) {
        presenter.super(view);
        this.presenter = presenter;
    }
}
