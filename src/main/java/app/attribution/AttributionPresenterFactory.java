/*
 * Dagger factory that builds a new AttributionPresenter on every get() call, with no dependencies.
 */
package app.attribution;

import dagger.internal.Factory;

public final class AttributionPresenterFactory implements Factory<AttributionPresenter> {
    /**
     * The holder keeps one shared, stateless factory, created when the holder class is first used.
     */
    public static final class InstanceHolder {
        public static final AttributionPresenterFactory instance = new AttributionPresenterFactory();
    }

    @Override
    public AttributionPresenter get() {
        return new AttributionPresenter();
    }
}
