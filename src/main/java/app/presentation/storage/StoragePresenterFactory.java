/*
 * Dagger factory that builds a new EldenixStoragePresenter per get() call, passing it the
 * EldenixErrorFormatter taken from its provider.
 */
package app.presentation.storage;

import app.eldenix.storage.EldenixErrorFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoragePresenterFactory implements Factory<EldenixStoragePresenter> {
    /**
     * Supplies the EldenixErrorFormatter, which is the presenter's only constructor argument.
     */
    public final Provider<EldenixErrorFormatter> storageProvider;

    @Override
    public EldenixStoragePresenter get() {
        EldenixErrorFormatter formatter = this.storageProvider.get();
        return new EldenixStoragePresenter(formatter);
    }

    public StoragePresenterFactory(Provider<EldenixErrorFormatter> storageProvider) {
        this.storageProvider = storageProvider;
    }
}
