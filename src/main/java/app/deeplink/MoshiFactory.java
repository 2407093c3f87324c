/*
 * Dagger factory that assembles the JSON codec the Retrofit factories receive through their Moshi
 * providers.
 */
package app.deeplink;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.util.Date;

import app.data.mapping.WrapperAdapterFactory;
import dagger.internal.Factory;

public final class MoshiFactory implements Factory {
    public final NetworkModule module;

    public MoshiFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    @Override
    public Object get() {
        Moshi.Builder builder = new Moshi.Builder();
        // WrapperAdapterFactory is added first, so Moshi consults it before the Date adapter and
        // the built-in adapters for every type.
        builder.add(new WrapperAdapterFactory());
        // Dates are read and written as RFC 3339 strings; nullSafe makes a JSON null map to a null
        // Date instead of failing.
        builder.add(Date.class, new Rfc3339DateJsonAdapter().nullSafe());
        Moshi build = builder.build();
        return build;
    }
}
