/*
 * Accumulates pages fetched by a PageRequester into one item list. request() asks for the page
 * after pageIndex, with this object as the callback. onResult merges the page under the lock,
 * updates pageIndex and then notifies listeners, while onError notifies them and rolls back any
 * pending refresh. refresh() restarts from page 1 but keeps the previous pageIndex in
 * frozenPageIndex until a result, error or invalidate settles it. The loading flag is set by
 * request() and cleared by each of those three outcomes.
 */
package app.addresses.paging;

import android.os.Bundle;

import app.account.callbacks.ResultCallback;

import com.main.gopuff.data.entity.PageCollectionEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gathers pages from a PageRequester into items and passes each result on to the listeners.
 * It is its own result callback.
 */
public final class PageCollectionLoader<T> implements ResultCallback {
    /**
     * Page index saved by refresh so it can be restored if the reload fails or is invalidated; -1
     * means nothing is saved.
     */
    public int frozenPageIndex;
    public ArrayList<T> items;
    public final ArrayList listeners;
    public boolean loading;
    /**
     * Held by onResult while it changes items, pageIndex, frozenPageIndex and totalCount.
     */
    public final Object lock;
    public final Bundle params;
    /**
     * Last page merged; 0 before any page, so request() then asks for page 1.
     */
    public int pageIndex;
    public final PageRequester requestBehavior;
    /**
     * Integer.MAX_VALUE until a page arrives, then the page model's totalPages.
     */
    public int totalCount;

    @Override
    public void onResult(Object obj) {
        PageCollectionEntity pageModel = (PageCollectionEntity) obj;
        Intrinsics.checkNotNullParameter(pageModel, "pageModel");
        Intrinsics.checkNotNullParameter(pageModel, "page");
        int currentPage;
        synchronized (this.lock) {
            // A first page means a fresh start, so everything gathered before is dropped.
            if (pageModel.currentPage == 1) {
                this.items.clear();
            }
            Intrinsics.checkNotNullParameter(pageModel, "page");
            List items = pageModel.data;
            int old = pageModel.totalCount;
            int dupl = 0;
            // drop items that an earlier page already delivered
            for (int i = 0; i < items.size(); i++) {
                Object o = items.get(i);
                if (this.items.indexOf(o) != -1) {
                    items.remove(i);
                    i--;
                    dupl++;
                }
            }
            // The page model is changed in place. Example: a page of 10 items with 2 already held
            // and totalCount 50 leaves 8 items and totalCount 48.
            pageModel.totalCount = old - dupl;
            Intrinsics.checkNotNullParameter(items, "<set-?>");
            pageModel.data = items;
            this.items.addAll(items);
            currentPage = this.pageIndex = pageModel.currentPage;
            this.frozenPageIndex = -1;
            this.totalCount = pageModel.totalPages;
        }
        // Listeners hear onLoading only for page 1, after items were reset and before onLoaded.
        if (currentPage == 1) {
            notifyLoading();
        }
        notifyLoaded(pageModel.data);
        // Cleared only after the listeners have run, so a listener still sees loading as true.
        this.loading = false;
    }

    @Override // app.account.callbacks.ResultCallback
    public void onError(Throwable errors) {
        Intrinsics.checkNotNullParameter(errors, "errors");
        // Listeners are copied first, so one may add or remove listeners during its callback; the
        // notify methods do the same.
        for (Iterator iterator = new ArrayList<>(this.listeners).iterator(); iterator.hasNext(); ) {
            PageListener listener = (PageListener) iterator.next();
            listener.onError(errors);
        }
        // A failed refresh restores the saved index. For example, pageIndex 3, then a refresh that
        // fails, returns to 3, so the next request() asks for page 4.
        int frozenPageIndex = this.frozenPageIndex;
        if (frozenPageIndex != -1) {
            this.pageIndex = frozenPageIndex;
            this.frozenPageIndex = -1;
        }
        this.loading = false;
    }

    public PageCollectionLoader(PageRequester requestBehavior) {
        Intrinsics.checkNotNullParameter(requestBehavior, "requestBehavior");
        this.requestBehavior = requestBehavior;
        this.lock = new Object();
        this.totalCount = Integer.MAX_VALUE;
        this.frozenPageIndex = -1;
        this.items = new ArrayList();
        this.listeners = new ArrayList();
        this.params = new Bundle();
    }

    public void refresh(Bundle params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Only a loaded position is saved; with pageIndex 0 there is nothing to restore.
        if (this.pageIndex > 0) {
            this.frozenPageIndex = this.pageIndex;
        }
        this.pageIndex = 0;
        // Params are copied into the loader's own Bundle, and later requests reuse them, so
        // changes to the caller's Bundle have no effect.
        this.params.clear();
        this.params.putAll(params);
        request();
    }

    public void request() {
        this.loading = true;
        // Passes this loader as the ResultCallback, so the requester's answer comes back to
        // onResult or onError.
        this.requestBehavior.load(this.pageIndex + 1, this.params, this);
    }

    /**
     * Stops the running request, restoring the page index a refresh saved, as a view being torn down
     * needs.
     */
    public void invalidate() {
        if (this.frozenPageIndex != -1) {
            this.pageIndex = this.frozenPageIndex;
            this.frozenPageIndex = -1;
        }
        this.requestBehavior.cancel();
        this.loading = false;
    }

    /**
     * Receives only the page's new items, after duplicates were removed, not the whole gathered
     * list.
     */
    public final void notifyLoaded(List list) {
        Iterator iterator = new ArrayList<>(this.listeners).iterator();
        while (iterator.hasNext()) {
            ((PageListener) iterator.next()).onLoaded(list);
        }
    }

    public final void notifyLoading() {
        Iterator iterator = new ArrayList<>(this.listeners).iterator();
        while (iterator.hasNext()) {
            ((PageListener) iterator.next()).onLoading();
        }
    }
}
