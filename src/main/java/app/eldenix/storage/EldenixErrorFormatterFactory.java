/*
 * Dagger factory that builds a new EldenixErrorFormatter on every get(), taking the storage from
 * the injected provider each time.
 */
package app.eldenix.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EldenixErrorFormatterFactory implements Factory
{
    public final Provider<EldenixStorage> storageProvider;

    @Override // javax.inject.Provider
    public Object get()
    {
        EldenixStorage storage = this.storageProvider.get();
        return new EldenixErrorFormatter(storage);
    }

    public EldenixErrorFormatterFactory(Provider<EldenixStorage> storageProvider)
    {
        this.storageProvider = storageProvider;
    }
}
