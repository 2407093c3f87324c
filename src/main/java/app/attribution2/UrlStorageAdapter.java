/*
 * Presents a UrlStorage as a UrlProvider that never reports debug.
 */
package app.attribution2;

import kotlin.jvm.internal.Intrinsics;
public final class UrlStorageAdapter implements UrlProvider {

    public final UrlStorage urlStorage;

    public UrlStorageAdapter(UrlStorage urlStorage) {
        Intrinsics.checkNotNullParameter(urlStorage, "urlStorage");
        this.urlStorage = urlStorage;
    }

    @Override
    public String getUrl() {
        String url = this.urlStorage.getUrl();
        // Null from storage becomes "", which UrlSwitcher reads as meaning no URL is stored.
        return url != null ? url : "";
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}
