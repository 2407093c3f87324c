/*
 * Dagger factory that supplies the AppsFlyer SDK's shared instance rather than building one.
 */
package app.deeplink;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.Factory;

public final class AppsFlyerLibFactory implements Factory {
    public final AppModule module;

    /**
     * The module argument is ignored; AppsFlyerLib.getInstance returns the library's singleton, so
     * every call yields the same object.
     */
    public static AppsFlyerLib provideAppsFlyerLib(AppModule appModule) {
        AppsFlyerLib instance = AppsFlyerLib.getInstance();
        return instance;
    }

    public AppsFlyerLibFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        return provideAppsFlyerLib(this.module);
    }
}
