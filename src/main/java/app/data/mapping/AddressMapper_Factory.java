/*
 * Dagger factory that hands out a new AddressMapper on each get() call; the nested holder keeps
 * one shared factory instance.
 */
package app.data.mapping;

import dagger.internal.Factory;

public final class AddressMapper_Factory implements Factory {
    @Override
    public Object get() {
        return new AddressMapper();
    }

    public static final class AddressMapperHolder {
        public static final AddressMapper_Factory INSTANCE = new AddressMapper_Factory();
    }
}
