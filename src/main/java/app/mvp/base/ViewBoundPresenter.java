/*
 * Base presenter that holds its view through a WeakReference, so a view released elsewhere simply
 * reads as absent: getView and view then return null, and hasView returns false. detach disposes
 * the subscriptions held by BasePresenter and drops the reference. The EventBus hooks do nothing
 * here and exist for subclasses to override.
 */
package app.mvp.base;

import androidx.annotation.NonNull;

import app.mvp.BaseView;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class ViewBoundPresenter<T extends BaseView> extends BasePresenter implements EventBusSubscriber {
    public WeakReference<T> viewRef;

    public final T getView() {
        WeakReference<T> viewRef = this.viewRef;
        BaseView view;
        if (viewRef == null) {
            view = null;
        } else {
            view = viewRef.get();
        }

        return (T)view;
    }

    public final T view() {
        return getView();
    }

    public final boolean hasView() {
        WeakReference<T> viewRef = this.viewRef;
        T view;
        if (viewRef == null) {
            view = null;
        } else {
            view = viewRef.get();
        }

        return view != null;
    }

    public void setView(@NonNull T view) {
        this.viewRef = new WeakReference(view);
    }

    /**
     * The cast to T is unchecked, so a view of the wrong type is only caught where it is later
     * used as T.
     */
    public void attachView(@NonNull BaseView view) {
        setView((T)view);
    }

    /**
     * Disposes the shared subscriptions first, then clears and nulls the reference, so hasView
     * reports false afterwards.
     */
    public void detach() {
        ((BasePresenter)this).disposables.dispose();
        WeakReference viewRef = this.viewRef;
        if (viewRef != null) {
            viewRef.clear();
        }
        this.viewRef = null;
    }

    @Override
    public void register(@NonNull EventBus eventBus) {

    }

    @Override
    public void unregister(@NonNull EventBus eventBus) {

    }
}
