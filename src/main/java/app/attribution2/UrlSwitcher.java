/*
 * UrlProvider that forwards each call to one of two providers. The choice is made again on every
 * call, so storing or clearing a URL takes effect on the next getUrl or isDebug.
 */
package app.attribution2;

import kotlin.jvm.internal.Intrinsics;
public final class UrlSwitcher implements UrlProvider {
    public final UrlRotator mainUrlManager;

    public final UrlStorageAdapter debugUrlManager;

    public UrlSwitcher(UrlRotator mainUrlManager, UrlStorageAdapter debugUrlManager) {
        Intrinsics.checkNotNullParameter(mainUrlManager, "mainUrlManager");
        Intrinsics.checkNotNullParameter(debugUrlManager, "debugUrlManager");
        this.mainUrlManager = mainUrlManager;
        this.debugUrlManager = debugUrlManager;
    }

    // A stored debug URL, when present, takes precedence over the main one
    public final UrlProvider current() {
        String url = this.debugUrlManager.urlStorage.getUrl();
        if (url == null) {
            url = "";
        }
        // Null and empty both select mainUrlManager. Any non-empty stored text, even spaces alone,
        // selects the stored URL.
        return url.length() == 0 ? this.mainUrlManager : this.debugUrlManager;
    }

    @Override
    public String getUrl() {
        return current().getUrl();
    }

    @Override
    public boolean isDebug() {
        return current().isDebug();
    }
}
