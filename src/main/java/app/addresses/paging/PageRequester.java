/*
 * Source of pages: load fetches one page for the callback, and cancel stops it.
 */
package app.addresses.paging;

import android.os.Bundle;

import app.account.callbacks.ResultCallback;

public interface PageRequester<T> {
    void cancel();
    void load(int page, Bundle params, ResultCallback<T> callback);
}
