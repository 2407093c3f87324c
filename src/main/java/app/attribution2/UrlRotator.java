/*
 * Cycles through a fixed list of URLs and exposes the selected one through getUrl. The constructor
 * and resetIterator select the first URL, and each isDebug call moves on to the next one until the
 * list is used up, then wraps back to the first.
 */
package app.attribution2;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UrlRotator implements UrlProvider {
    public String currentUrl;
    public Iterator<String> iterator;
    public final List<String> urls;

    /**
     * Example with [a, b]: construction selects a. The first call selects b and returns true. The
     * second call finds no next element, selects a again and returns false.
     */
    @Override // app.attribution2.UrlProvider
    public boolean isDebug() {
        Iterator<String> iterator = this.iterator;
        if (iterator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iterator");
            throw null;
        } else if (iterator.hasNext()) {
            Iterator<String> current = this.iterator;
            if (current != null) {
                this.currentUrl = current.next();
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("iterator");
            throw null;
        } else {
            resetIterator();
            return false;
        }
    }

    public UrlRotator(List<String> urls) {
        Intrinsics.checkNotNullParameter(urls, "urls");
        this.urls = urls;
        resetIterator();
    }

    @Override // app.attribution2.UrlProvider
    public String getUrl() {
        String url = this.currentUrl;
        if (url != null) {
            return url;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentUrl");
        throw null;
    }

    /**
     * Selects the first element without checking hasNext, so the list must not be empty. On an
     * empty list next() throws NoSuchElementException, including from the constructor.
     */
    public void resetIterator() {
        Iterator<String> iterator = this.urls.iterator();
        this.iterator = iterator;
        if (iterator != null) {
            this.currentUrl = iterator.next();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("iterator");
            throw null;
        }
    }
}
