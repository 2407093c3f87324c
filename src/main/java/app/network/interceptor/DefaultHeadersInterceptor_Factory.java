/*
 * Dagger factory that returns a new DefaultHeadersInterceptor on each get(); the nested holder
 * keeps one shared factory instance.
 */
package app.network.interceptor;

import dagger.internal.Factory;

public final class DefaultHeadersInterceptor_Factory implements Factory {
    @Override
    public Object get() {
        return new DefaultHeadersInterceptor();
    }

    public static final class InstanceHolder {
        public static final DefaultHeadersInterceptor_Factory INSTANCE = new DefaultHeadersInterceptor_Factory();
    }
}
