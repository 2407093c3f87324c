/*
 * Callbacks PageCollectionLoader sends: each page's new items, a first-page reload and errors.
 */
package app.addresses.paging;

public interface PageListener<T> {
    void onLoaded(T items);
    void onLoading();
    void onError(Throwable errors);
}
