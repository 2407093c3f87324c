package app.di.component;

/**
 * Declares no members. AppComponent.getStoreHolder hands out this type.
 */
public interface StoreHolder {}
