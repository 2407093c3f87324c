/*
 * Dagger factory that collects the nine bridge presenters into one list for the web shop screen.
 * Each get() asks every provider once and wraps the results, so whether a presenter is new for
 * each list or shared across lists depends on its own binding's scope, not on this factory. Adding
 * a bridge means adding its provider to the fields, the constructor and the list in get()
 * together.
 */
package app.di.module;

import java.util.Arrays;

import javax.inject.Provider;

import app.attribution.AttributionPresenter;
import app.cart.payments.PaymentPresenter;
import app.cart.sharing.SharingPresenter;
import app.clipboard.ClipboardPresenter;
import app.eldenix.loading.EldenixLoadingPresenter;
import app.feature.geolocation.LocationPresenter;
import app.feature.share.ImageDownloadPresenter;
import app.presentation.socialLogin.SocialLoginPresenter;
import app.presentation.storage.EldenixStoragePresenter;
import dagger.internal.Factory;

/**
 * The presenters of the web page's bridges, which the web shop screen subscribes to its event buses.
 */
public final class PresenterListFactory implements Factory {
    public final ActivityModule module;
    public final Provider<SocialLoginPresenter> socialLoginPresenterProvider;
    public final Provider<ImageDownloadPresenter> imageDownloadPresenterProvider;
    public final Provider<LocationPresenter> locationPresenterProvider;
    public final Provider<PaymentPresenter> paymentPresenterProvider;
    public final Provider<EldenixStoragePresenter> storagePresenterProvider;
    public final Provider<EldenixLoadingPresenter> loadingPresenterProvider;
    public final Provider<SharingPresenter> sharingPresenterProvider;
    public final Provider<ClipboardPresenter> clipboardPresenterProvider;
    public final Provider<AttributionPresenter> attributionPresenterProvider;

    /**
     * The parameters follow the same order as the presenters in get(), and all are stored
     * unchanged.
     */
    public PresenterListFactory(ActivityModule module, Provider<SocialLoginPresenter> socialLoginPresenterProvider,
                                Provider<ImageDownloadPresenter> imageDownloadPresenterProvider,
                                Provider<LocationPresenter> locationPresenterProvider,
                                Provider<PaymentPresenter> paymentPresenterProvider,
                                Provider<EldenixStoragePresenter> storagePresenterProvider,
                                Provider<EldenixLoadingPresenter> loadingPresenterProvider,
                                Provider<SharingPresenter> sharingPresenterProvider,
                                Provider<ClipboardPresenter> clipboardPresenterProvider,
                                Provider<AttributionPresenter> attributionPresenterProvider) {
        this.module = module;
        this.socialLoginPresenterProvider = socialLoginPresenterProvider;
        this.imageDownloadPresenterProvider = imageDownloadPresenterProvider;
        this.locationPresenterProvider = locationPresenterProvider;
        this.paymentPresenterProvider = paymentPresenterProvider;
        this.storagePresenterProvider = storagePresenterProvider;
        this.loadingPresenterProvider = loadingPresenterProvider;
        this.sharingPresenterProvider = sharingPresenterProvider;
        this.clipboardPresenterProvider = clipboardPresenterProvider;
        this.attributionPresenterProvider = attributionPresenterProvider;
    }

    @Override
    public Object get() {
        // Java evaluates arguments left to right, so the presenters are obtained in the order
        // listed, and code that iterates the list sees them in that order: social login first,
        // attribution last. Arrays.asList gives a fixed-size list backed by its array, so set()
        // works but add() or remove() throw UnsupportedOperationException; copy the list before
        // changing its size.
        return Arrays.asList(socialLoginPresenterProvider.get(), imageDownloadPresenterProvider.get(),
                locationPresenterProvider.get(), paymentPresenterProvider.get(), storagePresenterProvider.get(),
                loadingPresenterProvider.get(), sharingPresenterProvider.get(), clipboardPresenterProvider.get(),
                attributionPresenterProvider.get());
    }
}
