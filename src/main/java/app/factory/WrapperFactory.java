/*
 * Dagger factory that builds a new InternalWebViewPresenter on each get call, passing in the
 * AttributionResolver its provider returns at that moment.
 */
package app.factory;

import app.attribution2.AttributionResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WrapperFactory implements Factory<InternalWebViewPresenter> {

    public final Provider<AttributionResolver> wrappedProvider;

    public WrapperFactory(Provider<AttributionResolver> wrappedProvider) {
        this.wrappedProvider = wrappedProvider;
    }

    @Override
    public InternalWebViewPresenter get() {
        AttributionResolver wrapped = wrappedProvider.get();
        return new InternalWebViewPresenter(wrapped);
    }
}
