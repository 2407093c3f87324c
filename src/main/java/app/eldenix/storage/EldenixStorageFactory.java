package app.eldenix.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() creates a new EldenixStorage from the provided Context.
 */
public final class EldenixStorageFactory implements Factory
{
    public final Provider<Context> contextProvider;

    @Override // javax.inject.Provider
    public Object get()
    {
        Context context = this.contextProvider.get();
        return new EldenixStorage(context);
    }

    public EldenixStorageFactory(Provider<Context> contextProvider)
    {
        this.contextProvider = contextProvider;
    }
}
